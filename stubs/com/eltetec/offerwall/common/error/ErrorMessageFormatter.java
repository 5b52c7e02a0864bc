// Stand-in for the Eltetec offerwall SDK (not served by Maven): turns a loader's error code and message into the text shown to the user.
package com.eltetec.offerwall.common.error;

import android.content.Context;
import android.text.TextUtils;

public class ErrorMessageFormatter {
    private final Context context;

    public ErrorMessageFormatter(Context context) {
        this.context = context;
    }

    /** The message with its code, e.g. "Network error (1001)"; the code alone when there is no message. */
    public String format(int code, String message) {
        if (TextUtils.isEmpty(message)) {
            return "(" + code + ")";
        }
        return message + " (" + code + ")";
    }
}
