package app.breadcrumb;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lets an object render itself as a JSONObject, which may fail with JSONException.
 */
public interface JsonConvertible {
    @NotNull
    JSONObject toJSONObject() throws JSONException;
}
