// Stand-in for the Eltetec offerwall SDK (not served by Maven): asks the offerwall server to verify the user. That server can't be reached here, so every verification fails (reported on the main thread).
package com.eltetec.offerwall.common.user;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UserInfoVerifier {
    public UserInfoVerifier(Context context, final UserInfoVerifyCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure();
            }
        });
    }
}
