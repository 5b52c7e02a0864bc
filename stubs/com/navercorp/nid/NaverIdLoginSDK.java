// Stand-in for the NAVER login SDK (com.navercorp.nid), which Maven Central doesn't serve: its entry point; no NAVER server is reached, so a login always fails.
package com.navercorp.nid;

import android.content.Context;

import com.navercorp.nid.oauth.OAuthLoginCallback;

import app.auth.AuthState;

public final class NaverIdLoginSDK {
    private static boolean showDevelopersLog;
    private static String clientId;
    private static String clientSecret;
    private static String clientName;
    private static String accessToken;
    private static String refreshToken;
    private static long expiresAt;

    private NaverIdLoginSDK() {
    }

    public static void showDevelopersLog(boolean show) {
        showDevelopersLog = show;
    }

    public static void initialize(Context context, String id, String secret, String name) {
        clientId = id;
        clientSecret = secret;
        clientName = name;
    }

    public static AuthState getState() {
        if (clientId == null || clientId.isEmpty()) {
            return AuthState.NEED_INIT;
        }
        if (accessToken == null) {
            return refreshToken == null ? AuthState.NEED_LOGIN : AuthState.NEED_REFRESH_TOKEN;
        }
        return AuthState.OK;
    }

    /** The login page can't be had here: it reports a failure, as the SDK does with no network. */
    public static void authenticate(Context context, OAuthLoginCallback callback) {
        callback.onFailure(-1, "NAVER login is not available");
    }

    public static String getAccessToken() {
        return accessToken;
    }

    public static String getRefreshToken() {
        return refreshToken;
    }

    public static long getExpiresAt() {
        return expiresAt;
    }

    public static void logout() {
        accessToken = null;
        refreshToken = null;
        expiresAt = 0L;
    }
}
