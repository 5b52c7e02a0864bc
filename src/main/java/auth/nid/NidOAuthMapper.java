/*
 * Converts the result of a NidOAuth login call into the app's own OAuthResponse through the shared
 * INSTANCE. A success result has its token fields copied, with each null replaced by a default.
 * Both error result types become an empty response that carries only the error code and
 * description. Any other NidOAuthResult subtype makes toNidOAuth throw
 * NoWhenBranchMatchedException.
 */
package auth.nid;

import com.navercorp.nid.oauth.data.dto.NidOAuthResponse;
import kotlin.NoWhenBranchMatchedException;
import oauth.model.OAuthErrorCode;
import oauth.model.OAuthResponse;
import nid.oauth.NidOAuthErrorResult;
import nid.oauth.NidOAuthHttpErrorResult;
import nid.oauth.NidOAuthResult;
import nid.oauth.NidOAuthSuccessResult;
import org.jetbrains.annotations.NotNull;

/**
 * NidOAuthResult 응답을 OAuthResponse 로 매핑한다.
 */
public final class NidOAuthMapper {
    @NotNull
    public static final NidOAuthMapper INSTANCE = new NidOAuthMapper();

    @NotNull
    public final OAuthResponse toNidOAuth(@NotNull NidOAuthResult response) {
        if (response instanceof NidOAuthSuccessResult) {
            // The payload is read without a null check, so a success result whose data is null
            // fails at the first getter below.
            NidOAuthResponse data = (NidOAuthResponse) ((NidOAuthSuccessResult) response).getData();
            String accessToken = data.getAccessToken();
            if (accessToken == null) {
                accessToken = "";
            }
            String refreshToken = data.getRefreshToken();
            if (refreshToken == null) {
                refreshToken = "";
            }
            String tokenType = data.getTokenType();
            if (tokenType == null) {
                tokenType = "";
            }
            // Unlike the other fields, a missing expiry becomes "3600" rather than empty, so
            // callers always get a numeric lifetime string.
            String expiresInString = data.getExpiresInString();
            if (expiresInString == null) {
                expiresInString = "3600";
            }
            String result = data.getResult();
            if (result == null) {
                result = "";
            }
            // The error code and description come from the success payload as well, so a success
            // result can still carry error details into the response.
            OAuthErrorCode resultCode = OAuthErrorCode.Companion.fromString(data.getError());
            String resultMessage = data.getErrorDescription();
            if (resultMessage == null) {
                resultMessage = "";
            }
            return new OAuthResponse(accessToken, refreshToken, tokenType, expiresInString, result, resultCode,
                    resultMessage);
        }

        if (response instanceof NidOAuthHttpErrorResult) {
            NidOAuthHttpErrorResult httpError = (NidOAuthHttpErrorResult) response;
            return OAuthResponse.Companion.emptyWithError(
                    httpError.getNidOAuthErrorCode(),
                    httpError.getNidOAuthErrorDes());
        }

        // Reached only when neither earlier branch matched; this branch and the HTTP error branch
        // produce their response through the same emptyWithError call.
        if (!(response instanceof NidOAuthErrorResult)) {
            throw new NoWhenBranchMatchedException();
        }
        NidOAuthErrorResult error = (NidOAuthErrorResult) response;
        return OAuthResponse.Companion.emptyWithError(
                error.getNidOAuthErrorCode(),
                error.getNidOAuthErrorDes());
    }
}
