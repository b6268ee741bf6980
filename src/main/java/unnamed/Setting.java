/*
 * Holds one named, configurable value, together with an optional range, mode list, tag, parent
 * toggle and change callback. The setters return this, so a setting can be built in one chained
 * expression. getType works out the kind from the runtime class of the current value, so a value
 * must be set before getType or setParent is called. setValue stores the value, then either
 * records it in the owning Module's values or saves the config, depending on which config is
 * active, and finally runs the callback.
 */
package unnamed;

import java.awt.Color;
import java.util.List;
import java.util.function.Consumer;

public class Setting
{
    private final String name;
    private Object value;
    private Object minValue;
    private Object maxValue;
    private Object tag;

    private Setting parent;

    /**
     * A non-empty mode list turns a String value into a MODE setting.
     */
    private Object[] modes;

    /**
     * Raw Consumer, given the new value after every set, including sets that skip saving.
     */
    private Consumer onChange;

    private Module group;

    public boolean rainbow;
    public int[] colors;

    /**
     * Registers itself in the group's settings list, so group must not be null.
     */
    public Setting(Module group, String name) {
        this.group = group;
        group.getSettings().add(this);
        this.name = name;
    }

    /**
     * With no group, setValue records the value nowhere outside this setting.
     */
    public Setting(String name) {
        this.name = name;
    }

    public Setting(List<Setting> settings, String name) {
        settings.add(this);
        this.name = name;
    }

    /**
     * The value must be an Integer ARGB colour. In rainbow mode the alpha byte of value is kept,
     * e.g. 0x80 from 0x80FF0000, and RGB comes from a full-saturation hue. The divisor is about
     * 1.0E10 ns, so the hue goes once round the cycle roughly every 10 seconds.
     */
    public int getColor(){
        if(rainbow)
            return ((((int) value) >> 24 & 255) << 24)| (Color.HSBtoRGB((float) (System.nanoTime() / (0.375f * 2.6666666E10f))%1.0f,1.0f,1.0f) & 0xFFFFFF);
        else
            return (int) value;
    }

    public Object getMinValue(){
        return minValue;
    }

    public Object getMaxValue(){
        return maxValue;
    }

    public Object getValue(){
        return value;
    }

    public Setting getParent(){
        return parent;
    }

    public String getName(){
        return name;
    }

    public Object getTag(){
        return tag;
    }

    public Object[] getModes() {
        return modes;
    }

    public Setting setTag(Object tag){
        this.tag = tag;
        return this;
    }

    /**
     * A setting with no parent is always shown. Otherwise it is shown only while the parent's
     * boolean value is true.
     */
    public boolean isVisible(){
        return parent == null || (boolean) parent.getValue();
    }

    public Setting setValue(Object value){
        return setValueAndUpdate(value, true);
    }

    public Setting setValueAndUpdate(Object value,boolean update) {
        this.value = value;
        // with the "default" config active the client saves instead of recording the value in the group
        if(ClientInstance.getInstance().config == null || !ClientInstance.getInstance().config.getName().equals("default")){
            if(group != null)
                group.getValues().add(value);
        }else{
            // update=false suppresses only this save.
            if(update) ClientInstance.getInstance().saveConfig();
        }
        if(onChange != null) onChange.accept(value);
        return this;
    }

    public Setting setModes(Object... modes){
        this.modes = modes;
        return this;
    }

    public Setting setOnChange(Consumer consumer){
        this.onChange = consumer;
        return this;
    }

    public Setting setRange(Object minValue, Object maxValue){
        this.minValue = minValue;
        this.maxValue = maxValue;
        return this;
    }

    public Setting setParent(Setting setting){
        // The candidate parent must already hold a value, since getType reads its class, and a
        // null value throws NullPointerException.
        if(setting.getType() != SettingType.BOOLEAN) throw new SettingException("Parent can only be boolean.");
        this.parent = setting;
        return this;
    }

    public SettingType getType() {
        // The boxed types and String are final, so each check is in effect an exact class match. A
        // null value throws, and any unlisted type such as Long yields null.
        if (value.getClass().isAssignableFrom(Boolean.class)) return SettingType.BOOLEAN;
        if (value.getClass().isAssignableFrom(String.class)) {
            if (this.modes != null && this.modes.length != 0) return SettingType.MODE;
            return SettingType.STRING;
        }
        if (value.getClass().isAssignableFrom(Float.class)) return SettingType.FLOAT;
        if (value.getClass().isAssignableFrom(Double.class)) return SettingType.DOUBLE;
        if (value.getClass().isAssignableFrom(String[].class)) return SettingType.MODE;
        if (value.getClass().isAssignableFrom(Integer.class)) return SettingType.INT;
        return null;
    }
}
