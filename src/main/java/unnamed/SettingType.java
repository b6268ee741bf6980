/*
 * The kinds of value a setting can hold.
 */
package unnamed;

public enum SettingType {
    BOOLEAN,
    STRING,
    MODE,
    FLOAT,
    DOUBLE,
    INT
}
