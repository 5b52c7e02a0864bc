/*
 * A failure result with the same fields as NidOAuthErrorResult. NidOAuthErrorMapper creates it
 * only for status codes 400 to 499, with ERROR_NO_CATAGORIZED and the server's status message.
 */
package nid.oauth;

import kotlin.jvm.internal.Intrinsics;
import oauth.model.OAuthErrorCode;

import org.jetbrains.annotations.NotNull;

public final class NidOAuthHttpErrorResult implements NidOAuthResult {
    public final OAuthErrorCode errorCode;
    public final String errorDescription;

    /**
     * Both arguments are null-checked, so neither getter returns null.
     */
    public NidOAuthHttpErrorResult(@NotNull OAuthErrorCode nidOAuthErrorCode, @NotNull String nidOAuthErrorDes) {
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
