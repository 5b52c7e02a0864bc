package app.json;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

/**
 * An object that writes the given data as the JSON body it sends.
 */
public interface JSONMarshallable {
    @NotNull
    JSONObject toJSONObject(@Nullable Object data);
}
