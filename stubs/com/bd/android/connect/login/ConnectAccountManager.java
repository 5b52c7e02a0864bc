// Stand-in for the vendor connect SDK's account state (com.bd.android.connect.login); the vendor's account service can't be had.
package com.bd.android.connect.login;

/** The signed-in account's local state: email, login and device data, saved state. */
public final class ConnectAccountManager {
    private static final ConnectAccountManager sInstance = new ConnectAccountManager();
    private String mEmail;
    private String mLoginData;
    private String mDeviceData;
    private String mSavedState;

    private ConnectAccountManager() {
    }

    public static ConnectAccountManager getInstance() {
        return sInstance;
    }

    public void setEmail(String email) {
        mEmail = email;
    }

    public void clearLoginData() {
        mLoginData = null;
    }

    public void clearDeviceData() {
        mDeviceData = null;
    }

    public void clearSavedState() {
        mSavedState = null;
    }
}
