/*
 * Contract for turning a JSON object, which may be null, into an object, which may also be null;
 * parsing may throw JSONException.
 */
package app.json;

import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

public interface JsonObjectReader extends SavedStateCreator {
    @Nullable
    Object createFromJSONObject(@Nullable JSONObject jsonObject) throws JSONException;
}
