package app.json;

/**
 * Common base of the JSON object readers and writers (JsonObjectReader, JsonObjectWriter).
 */
public interface SavedStateCreator {
}
