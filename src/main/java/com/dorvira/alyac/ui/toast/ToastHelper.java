package com.dorvira.alyac.ui.toast;

import android.content.Context;
import android.widget.Toast;

/**
 * Short messages of the older screens.
 */
public final class ToastHelper {
    private ToastHelper() {
    }

    public static void show(Context context, CharSequence message, int duration) {
        Toast.makeText(context, message, duration).show();
    }

    public static void show(Context context, int messageId, int duration) {
        Toast.makeText(context, messageId, duration).show();
    }

    public static void showMessage(Context context, CharSequence message, int duration) {
        show(context, message, duration);
    }

    public static void showToast(Context context, int messageId, int duration) {
        show(context, messageId, duration);
    }
}
