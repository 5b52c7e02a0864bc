// Stand-in for the NAVER login SDK (com.navercorp.nid), which Maven Central doesn't serve: the outcome of a login or token refresh.
package com.navercorp.nid.oauth;

public interface OAuthLoginCallback {
    void onSuccess();

    void onFailure(int httpStatus, String message);

    void onError(int errorCode, String message);
}
