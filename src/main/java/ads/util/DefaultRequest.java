/*
 * Request type whose response body is handed as a raw string to DefaultResponse. Instances come
 * from the static create, which wraps the given l value in a BannerAdSize.RequestFactory and
 * passes that factory to BaseRequest.
 */
package ads.util;

import app.request.BaseRequest;
import com.naver.ads.internal.l;
import com.naver.ads.network.DefaultResponse;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DefaultRequest extends BaseRequest<DefaultResponse> {
    @NotNull
    public static final Companion Companion = new Companion(null);

    public DefaultRequest(@NotNull BannerAdSize.RequestFactory requestFactory) {
        // Only the factory comes from the caller; every other BaseRequest argument is fixed here.
        super(requestFactory, null, null, 4, null);
    }

    @NotNull
    public static final DefaultRequest create(@NotNull l errorEvent) {
        return Companion.create(errorEvent);
    }

    @Override // app.request.BaseRequest
    @NotNull
    public DefaultResponse unmarshalResponseBody(@NotNull String body) {
        Intrinsics.checkNotNullParameter(body, "body");
        // Nothing here checks the body's content, so any string, including an empty one, is passed
        // straight to DefaultResponse.
        return new DefaultResponse(body);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public Companion() {
        }

        @NotNull
        public final DefaultRequest create(@NotNull l errorEvent) {
            Intrinsics.checkNotNullParameter(errorEvent, "errorEvent");
            return new DefaultRequest(new BannerAdSize.RequestFactory(errorEvent));
        }
    }
}
