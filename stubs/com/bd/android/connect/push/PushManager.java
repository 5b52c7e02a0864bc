// Stand-in for the vendor connect SDK's push token holder (com.bd.android.connect.push); the vendor's push server can't be had.
package com.bd.android.connect.push;

/** Keeps the push token registered with the connect service; none is registered here. */
public final class PushManager {
    private static final PushManager sInstance = new PushManager();
    private String mToken;

    private PushManager() {
    }

    public static PushManager getInstance() {
        return sInstance;
    }

    public void removeToken() {
        mToken = null;
    }
}
