/*
 * Unchecked exception that carries a message about a setting.
 */
package unnamed;

public class SettingException extends RuntimeException {
    public SettingException(String message) {
        super(message);
    }
}
