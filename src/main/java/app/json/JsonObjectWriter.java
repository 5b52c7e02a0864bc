/*
 * Contract for turning an object into a non-null JSON object; serialization may throw
 * JSONException.
 */
package app.json;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public interface JsonObjectWriter extends SavedStateCreator {
    @NotNull
    JSONObject toJSONObject(Object o) throws JSONException;
}
