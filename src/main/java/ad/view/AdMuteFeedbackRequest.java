/*
 * Describes a raw HTTP request for sending ad-mute feedback: a GET to the feedback URI, which is
 * read from GfpSettings and parsed into a Uri. The constructor builds the request properties once
 * and stores them wrapped in a Task2 from Tasks2.forResult, and getRawRequestProperties returns
 * that stored task. Equality, hashing and toString rest only on the cancellation token. The nested
 * factory lets a RequestFactory caller create one request per token.
 */
package ad.view;

import android.net.Uri;

import com.naver.ads.network.raw.HttpRequestProperties;

import app.http.HttpMethod;
import kotlin.jvm.internal.Intrinsics;
import app.request.BaseRawRequest;
import app.request.HasRawRequestProperties;
import app.request.RequestFactory;
import ads.mediation2.GfpSettings;
import com.naver.gfpsdk.internal.CancellationToken;
import app.tasks3.Task2;
import app.tasks3.Tasks2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AdMuteFeedbackRequest extends BaseRawRequest {
    @Nullable
    public final CancellationToken cancellationToken5;
    @NotNull
    public final Task2 rawRequestProperties;

    /**
     * Each create call builds a new request, and a null token is passed through unchanged.
     */
    public static final class AdMuteFeedbackRequestFactory implements RequestFactory {
        @Override
        @NotNull
        public HasRawRequestProperties create(@Nullable CancellationToken cancellationToken) {
            return new AdMuteFeedbackRequest(cancellationToken);
        }
    }

    public AdMuteFeedbackRequest(@Nullable CancellationToken cancellationToken) {
        super(cancellationToken);
        this.cancellationToken5 = cancellationToken;
        HttpRequestProperties.Builder builder = new HttpRequestProperties.Builder();
        Uri uri = Uri.parse(GfpSettings.getGfpFeedbackUri());
        // If parse returned null, this throws here with the given message, before any request
        // properties are built.
        Intrinsics.checkNotNullExpressionValue(uri, "parse(Gfp.Api.getGfpFeedbackUri())");
        Task2 taskForResult = Tasks2.forResult(builder.uri(uri).method(HttpMethod.GET).build());
        this.rawRequestProperties = taskForResult;
    }

    @Nullable
    public final CancellationToken currentCancellationToken() {
        return getCancellationToken();
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Only the tokens are compared. Two null tokens count as equal, and the stored request
        // properties play no part.
        if (!(other instanceof AdMuteFeedbackRequest) || !Intrinsics.areEqual(getCancellationToken(), ((AdMuteFeedbackRequest) other).getCancellationToken())) {
            return false;
        }
        return true;
    }

    @Override
    @Nullable
    public CancellationToken getCancellationToken() {
        return this.cancellationToken5;
    }

    @Override
    @NotNull
    public Task2 getRawRequestProperties() {
        return this.rawRequestProperties;
    }

    /**
     * A null token hashes to 0, which agrees with equals treating two null tokens as equal.
     */
    public int hashCode() {
        return getCancellationToken() == null ? 0 : getCancellationToken().hashCode();
    }

    public String toString() {
        return "AdMuteFeedbackRequest(cancellationToken=" + getCancellationToken() + ")";
    }

    @NotNull
    public final AdMuteFeedbackRequest withCancellationToken(@Nullable CancellationToken cancellationToken) {
        return new AdMuteFeedbackRequest(cancellationToken);
    }

    /**
     * Bit 1 of mask marks the token argument as omitted, so the copy keeps this request's token.
     * For example, mask 1 reuses the current token and mask 0 uses the one passed in.
     */
    public static AdMuteFeedbackRequest withCancellationToken$default(AdMuteFeedbackRequest request, CancellationToken cancellationToken, int mask, Object obj) {
        return request.withCancellationToken((mask & 1) != 0 ? request.getCancellationToken() : cancellationToken);
    }
}
