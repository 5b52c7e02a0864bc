/*
 * Builds the request objects for four kinds of calls: raw HTTP, initialization JSON, ad call and
 * video schedule. Each pairs a request factory with an optional cancellation token and a tag map.
 * The $default methods take a bitmask in which each set bit replaces one argument with its
 * default: null for the token, an empty map for the tags. Every public builder checks its non-null
 * parameters first and throws if one is null. All methods are static, and INSTANCE holds no state.
 */
package ad.provider;

import com.naver.ads.network.raw.HttpRequestProperties;

import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import ads.mediation2.AdParam;
import com.naver.gfpsdk.VideoAdScheduleParam;
import request.RawRequest;
import request.RawRequestFactory;
import com.naver.gfpsdk.internal.CancellationToken;
import com.naver.gfpsdk.internal.deferred.Deferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AdRequests {
    @NotNull
    public static final AdRequests INSTANCE = new AdRequests();

    @NotNull
    public static final RawRequest createRequest(@NotNull HttpRequestProperties httpRequestProperties) {
        Intrinsics.checkNotNullParameter(httpRequestProperties, "httpRequestProperties");
        // Mask 6 sets bits 2 and 4, so both the token and the tags take their defaults: null and
        // an empty map.
        return createRequest$default(httpRequestProperties, null, null, 6, null);
    }

    @NotNull
    public static final RawRequest createRequest(@NotNull HttpRequestProperties httpRequestProperties, @Nullable CancellationToken cancellationToken) {
        Intrinsics.checkNotNullParameter(httpRequestProperties, "httpRequestProperties");
        // Mask 4 defaults only the tags and keeps the given token.
        return createRequest$default(httpRequestProperties, cancellationToken, null, 4, null);
    }

    public static JsonRequest createSimpleRequest$default(CancellationToken cancellationToken, Map map, int i, Object obj) {
        // Bit 1 defaults the token and bit 2 the tags. For example, i = 3 yields
        // createSimpleRequest(null, emptyMap()).
        return createSimpleRequest((i & 1) != 0 ? null : cancellationToken, (i & 2) != 0 ? MapsKt.emptyMap() : map);
    }

    @NotNull
    public static final JsonRequest createSimpleRequest(@Nullable CancellationToken cancellationToken, @NotNull Map<Object, ? extends Object> tags) {
        Intrinsics.checkNotNullParameter(tags, "tags");
        // InitializationRequest.Factory takes no arguments, so only the token and the tags vary
        // between these requests.
        return new JsonRequest(new InitializationRequest.Factory(), cancellationToken, tags);
    }

    public static AdResponseRequest createAdRequest$default(AdParam adParam, Deferred signalsBundleDeferred, CancellationToken cancellationToken, Map map, int i, Object obj) {
        // Bits 1 and 2 stand for adParam and the deferred bundle, which have no defaults, so only
        // bits 4 and 8 are tested.
        return createAdRequest(adParam, signalsBundleDeferred, (i & 4) != 0 ? null : cancellationToken, (i & 8) != 0 ? MapsKt.emptyMap() : map);
    }

    @NotNull
    public static final AdResponseRequest createAdRequest(@NotNull AdParam adParam, @NotNull Deferred signalsBundleDeferred, @Nullable CancellationToken cancellationToken,
            @NotNull Map<Object, ? extends Object> tags) {
        Intrinsics.checkNotNullParameter(adParam, "adParam");
        Intrinsics.checkNotNullParameter(signalsBundleDeferred, "signalsBundleDeferred");
        Intrinsics.checkNotNullParameter(tags, "tags");
        // The factory receives adParam and the deferred signals bundle. The token and tags go to
        // AdResponseRequest, which parses the response body into an AdCallResponse.
        return new AdResponseRequest(new AdCallRequest.Factory(adParam, signalsBundleDeferred), cancellationToken, tags);
    }

    public static VideoScheduleResponseRequest createVideoScheduleRequest$default(VideoAdScheduleParam videoAdScheduleParam, CancellationToken cancellationToken, Map map, int i, Object obj) {
        // Bit 1 is the schedule parameter and has no default. Bit 2 nulls the token and bit 4
        // empties the tags.
        return createVideoScheduleRequest(videoAdScheduleParam, (i & 2) != 0 ? null : cancellationToken, (i & 4) != 0 ? MapsKt.emptyMap() : map);
    }

    @NotNull
    public static final VideoScheduleResponseRequest createVideoScheduleRequest(@NotNull VideoAdScheduleParam videoAdScheduleParam, @Nullable CancellationToken cancellationToken,
            @NotNull Map<Object, ? extends Object> tags) {
        Intrinsics.checkNotNullParameter(videoAdScheduleParam, "videoAdScheduleParam");
        Intrinsics.checkNotNullParameter(tags, "tags");
        return new VideoScheduleResponseRequest(new VideoScheduleRequest.VideoScheduleRequestFactory(videoAdScheduleParam), cancellationToken, tags);
    }

    public static RawRequest createRequest$default(HttpRequestProperties httpRequestProperties, CancellationToken cancellationToken, Map map, int i, Object obj) {
        // Both short createRequest overloads end here, and mask bits 2 and 4 select the defaults.
        return createRequest(httpRequestProperties, (i & 2) != 0 ? null : cancellationToken, (i & 4) != 0 ? MapsKt.emptyMap() : map);
    }

    @NotNull
    public static final RawRequest createRequest(@NotNull HttpRequestProperties httpRequestProperties, @Nullable CancellationToken cancellationToken,
            @NotNull Map<Object, ? extends Object> tags) {
        Intrinsics.checkNotNullParameter(httpRequestProperties, "httpRequestProperties");
        Intrinsics.checkNotNullParameter(tags, "tags");
        return new RawRequest(new RawRequestFactory.Factory(httpRequestProperties), cancellationToken, tags);
    }
}
