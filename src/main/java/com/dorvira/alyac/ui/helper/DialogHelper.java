package com.dorvira.alyac.ui.helper;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.Toast;

import com.dorvira.alyac.R;

/**
 * Plain notice dialogs of the older screens: a title, a message, an icon and an OK button.
 */
public final class DialogHelper {
    private DialogHelper() {
    }

    /** Notice 2 of the app-management screens: a dangerous app has been removed. */
    public static final int DANGEROUS_APP_REMOVED = 2;

    /**
     * Shows a numbered notice from any context; the application context has no window, so the
     * notice is a toast.
     */
    public static void show(Context context, int dialogId) {
        if (dialogId == DANGEROUS_APP_REMOVED) {
            Toast.makeText(context, R.string.dangerous_app_removed_message, Toast.LENGTH_LONG).show();
        }
    }

    /** The context must be an activity, as AlertDialog needs a window token. */
    public static void show(int titleResId, int messageResId, Context context, int iconResId) {
        new AlertDialog.Builder(context)
                .setTitle(titleResId)
                .setMessage(messageResId)
                .setIcon(iconResId)
                .setCancelable(false)
                .setNeutralButton(R.string.label_popup_base_ok, null)
                .show();
    }
}
