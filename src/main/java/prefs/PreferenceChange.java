package prefs;

/**
 * One pending write to a PreferenceStore: the value of the given type under the tag.
 */
public class PreferenceChange {
    public enum ValueType {
        Boolean,
        Integer,
        Long,
        String
    }

    public final ValueType valueType;
    public final String tag;
    public final Object value;

    public PreferenceChange(ValueType valueType, String tag, Object value) {
        this.valueType = valueType;
        this.tag = tag;
        this.value = value;
    }
}
