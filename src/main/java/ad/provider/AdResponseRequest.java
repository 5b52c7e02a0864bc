/*
 * Request for ad calls whose response body is parsed as JSON into an AdCallResponse. The factory,
 * token and tags are passed to the base request unchanged.
 */
package ad.provider;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;
import app.request.BaseRequest;
import app.request.RequestFactory;
import com.naver.gfpsdk.internal.AdCallResponse;
import com.naver.gfpsdk.internal.CancellationToken;

public final class AdResponseRequest extends BaseRequest
{
    public AdResponseRequest(@NotNull RequestFactory factory,
                             @Nullable CancellationToken cancellationToken,
                             @NotNull Map<Object, ? extends Object> tags) {
        // Java requires the super call first, so a null factory reaches BaseRequest before
        // checkNotNullParameter can reject it.
        super(factory, cancellationToken, tags);
        Intrinsics.checkNotNullParameter(factory, "requestFactory");
        Intrinsics.checkNotNullParameter(tags, "tags");
    }

    @Override
    @Nullable
    public AdCallResponse unmarshalResponseBody(@NotNull String body) {
        try {
            Intrinsics.checkNotNullParameter(body, "body");
            // new JSONObject throws JSONException on malformed text. That, and any failure in
            // createFromJSONObject, propagates through sneakyThrow instead of producing a null
            // result.
            return AdCallResponse.Companion.createFromJSONObject(new JSONObject(body));
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword only tells the compiler that this path
            // ends.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as JSONException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
