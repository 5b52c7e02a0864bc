/*
 * Turns failures from OAuth calls into result objects that carry an OAuthErrorCode and a
 * description. handleException sorts a Throwable into connection, certificate or uncategorized
 * errors. handleHttpError maps a status code, keeping the server's status message for 4xx codes
 * and for codes it does not single out. The single instance is also reachable as
 * NidOAuthResult.Companion.
 */
package nid.oauth;

import com.navercorp.nid.core.exception.NoConnectivityException;
import oauth.model.OAuthErrorCode;

import java.net.SocketException;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLKeyException;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLProtocolException;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class NidOAuthErrorMapper {
    public static final NidOAuthErrorMapper INSTANCE = new NidOAuthErrorMapper();

    @NotNull
    public final <T> NidOAuthResult handleException(@NotNull Throwable throwable) {
        OAuthErrorCode uncategorizedError;
        OAuthErrorCode certificationError;
        OAuthErrorCode connectionError;
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        // In java.net, SocketTimeoutException is not a SocketException, so it needs its own test.
        if (throwable instanceof NoConnectivityException ? true : throwable instanceof SocketTimeoutException ? true : throwable instanceof SocketException) {
            connectionError = OAuthErrorCode.CLIENT_ERROR_CONNECTION_ERROR;
            return new NidOAuthErrorResult(connectionError, connectionError.getDescription());
        } else if (throwable instanceof SSLPeerUnverifiedException ? true : throwable instanceof SSLProtocolException ? true : throwable instanceof SSLKeyException ? true : throwable instanceof SSLHandshakeException ? true : throwable instanceof SSLException) {
            certificationError = OAuthErrorCode.CLIENT_ERROR_CERTIFICATION_ERROR;
            return new NidOAuthErrorResult(certificationError, certificationError.getDescription());
        } else {
            uncategorizedError = OAuthErrorCode.ERROR_NO_CATAGORIZED;
            return new NidOAuthErrorResult(uncategorizedError, uncategorizedError.getDescription());
        }
    }

    @NotNull
    public final <T> NidOAuthResult handleHttpError(int i, @NotNull String statusMessage) {
        OAuthErrorCode unavailableError;
        OAuthErrorCode serverError;
        Intrinsics.checkNotNullParameter(statusMessage, "statusMessage");
        // Only 4xx codes produce a NidOAuthHttpErrorResult. For example, 404 yields
        // ERROR_NO_CATAGORIZED with the given message.
        if (400 <= i && i < 500) {
            return new NidOAuthHttpErrorResult(OAuthErrorCode.ERROR_NO_CATAGORIZED, statusMessage);
        } else if (i == 500) {
            serverError = OAuthErrorCode.SERVER_ERROR_SERVER_ERROR;
            return new NidOAuthErrorResult(serverError, serverError.getDescription());
        } else if (i != 503) {
            return new NidOAuthErrorResult(OAuthErrorCode.ERROR_NO_CATAGORIZED, statusMessage);
        } else {
            unavailableError = OAuthErrorCode.SERVER_ERROR_TEMPORARILY_UNAVAILABLE;
            return new NidOAuthErrorResult(unavailableError, unavailableError.getDescription());
        }
    }
}
