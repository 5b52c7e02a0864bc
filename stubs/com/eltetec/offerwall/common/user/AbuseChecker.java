// Stand-in for the Eltetec offerwall SDK (not served by Maven): tells a normal user from one the offerwall must refuse; here, a user is normal when the settings name both the app key and the user.
package com.eltetec.offerwall.common.user;

import android.content.Context;
import android.text.TextUtils;

import com.eltetec.offerwall.model.config.OfferwallConfig;

public class AbuseChecker {
    public boolean isNormalUser(Context context, OfferwallConfig config) {
        return config != null && !TextUtils.isEmpty(config.getAppKey()) && !TextUtils.isEmpty(config.getUserId());
    }

    /** The same as {@link #isNormalUser}. */
    public boolean isValidUser(Context context, OfferwallConfig config) {
        return isNormalUser(context, config);
    }

    /** The same as {@link #isNormalUser}. */
    public boolean isAllowed(Context context, OfferwallConfig config) {
        return isNormalUser(context, config);
    }
}
