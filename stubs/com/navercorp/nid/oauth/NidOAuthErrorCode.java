// Stand-in for the NAVER login SDK (com.navercorp.nid), which Maven Central doesn't serve: the login error codes that callers compare.
package com.navercorp.nid.oauth;

public enum NidOAuthErrorCode {
    CLIENT_USER_CANCEL("user_cancel"),
    SERVER_ERROR_ACCESS_DENIED("access_denied");

    private final String code;

    NidOAuthErrorCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
