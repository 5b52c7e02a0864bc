/*
 * Defines a request whose response body is parsed as a JSON object into an InitializationResponse.
 * Construction forwards the factory, the optional cancellation token and the tags unchanged to
 * BaseRequest.
 */
package ad.provider;

import com.naver.gfpsdk.internal.InitializationResponse;

import app.request.RequestFactory;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

import app.request.BaseRequest;

import com.naver.gfpsdk.internal.CancellationToken;

public final class JsonRequest extends BaseRequest {
    public JsonRequest(@NotNull RequestFactory requestFactory, @Nullable CancellationToken cancellationToken, @NotNull Map<Object, ? extends Object> tags) {
        super(requestFactory, cancellationToken, (Map) tags);
    }

    @Override
    @Nullable
    public InitializationResponse unmarshalResponseBody(@NotNull String body) {
        try {
            // A body that is not a JSON object makes JSONObject throw JSONException. That
            // exception reaches the caller as is rather than wrapped in another type.
            return InitializationResponse.Companion.createFromJSONObject(new JSONObject(body));
        } catch (Throwable e) {
            // sneakyThrow never returns. Writing it after throw only lets the compiler see that
            // this branch ends.
            throw sneakyThrow(e);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
