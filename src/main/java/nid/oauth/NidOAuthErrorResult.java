/*
 * An immutable failure result that pairs an OAuthErrorCode with a description. NidOAuthErrorMapper
 * builds it for exceptions and for every status code outside 400 to 499.
 */
package nid.oauth;

import kotlin.jvm.internal.Intrinsics;
import oauth.model.OAuthErrorCode;

import org.jetbrains.annotations.NotNull;

public final class NidOAuthErrorResult implements NidOAuthResult {
    public final OAuthErrorCode errorCode;
    public final String errorDescription;

    /**
     * Both arguments are null-checked, so neither getter returns null.
     */
    public NidOAuthErrorResult(@NotNull OAuthErrorCode nidOAuthErrorCode, @NotNull String nidOAuthErrorDes) {
        Intrinsics.checkNotNullParameter(nidOAuthErrorCode, "nidOAuthErrorCode");
        Intrinsics.checkNotNullParameter(nidOAuthErrorDes, "nidOAuthErrorDes");
        this.errorCode = nidOAuthErrorCode;
        this.errorDescription = nidOAuthErrorDes;
    }

    @NotNull
    public final OAuthErrorCode getNidOAuthErrorCode() {
        return this.errorCode;
    }

    @NotNull
    public final String getNidOAuthErrorDes() {
        return this.errorDescription;
    }
}
