// Stand-in for the Eltetec offerwall SDK (not served by Maven): told whether the offerwall server accepted the user.
package com.eltetec.offerwall.common.user;

public interface UserInfoVerifyCallback {
    void onSuccess();

    void onFailure();
}
