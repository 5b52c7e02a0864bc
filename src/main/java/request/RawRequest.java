package request;

import com.naver.gfpsdk.internal.CancellationToken;

import java.util.Map;

import app.request.BaseRequest;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A call whose response body is the raw text the server sent.
 */
public final class RawRequest extends BaseRequest<String> {
    public RawRequest(@NotNull RawRequestFactory.Factory requestFactory, @Nullable CancellationToken cancellationToken,
            @NotNull Map<Object, ? extends Object> tags) {
        super(requestFactory, cancellationToken, tags);
    }

    @Override
    @NotNull
    public String unmarshalResponseBody(@NotNull String body) {
        return body;
    }
}
