// Stand-in for the NAVER login SDK (com.navercorp.nid), which Maven Central doesn't serve: the token reply of its OAuth server.
package com.navercorp.nid.oauth.data.dto;

public class NidOAuthResponse {
    private final String accessToken;
    private final String refreshToken;
    private final String tokenType;
    private final String expiresInString;
    private final String result;
    private final String error;
    private final String errorDescription;

    public NidOAuthResponse(String accessToken, String refreshToken, String tokenType, String expiresInString,
                            String result, String error, String errorDescription) {
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.tokenType = tokenType;
        this.expiresInString = expiresInString;
        this.result = result;
        this.error = error;
        this.errorDescription = errorDescription;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getTokenType() {
        return tokenType;
    }

    public String getExpiresInString() {
        return expiresInString;
    }

    public String getResult() {
        return result;
    }

    public String getError() {
        return error;
    }

    public String getErrorDescription() {
        return errorDescription;
    }
}
