package com.dorvira.alyac.ui.helper;

import android.app.AlertDialog;
import android.content.Context;

import com.dorvira.alyac.R;

/**
 * Plain notice dialogs of the older screens: a title, a message, an icon and an OK button.
 */
public final class DialogHelper {
    private DialogHelper() {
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
