// Stand-in for the NAVER login SDK (com.navercorp.nid), which Maven Central doesn't serve: the API calls made with the login token; no NAVER server is reached.
package com.navercorp.nid.oauth;

import android.content.Context;

import com.navercorp.nid.NaverIdLoginSDK;
import com.navercorp.nid.profile.NidProfileCallback;
import com.navercorp.nid.profile.data.NidProfileResponse;

public class NidOAuthLogin {
    public void callProfileApi(NidProfileCallback<NidProfileResponse> callback) {
        callback.onFailure(-1, "NAVER profile is not available");
    }

    public void callRefreshAccessTokenApi(Context context, OAuthLoginCallback callback) {
        if (NaverIdLoginSDK.getRefreshToken() == null) {
            callback.onError(-1, "no refresh token");
        } else {
            callback.onFailure(-1, "NAVER login is not available");
        }
    }
}
