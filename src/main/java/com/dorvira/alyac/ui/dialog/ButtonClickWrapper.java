package com.dorvira.alyac.ui.dialog;

import android.view.View;

/**
 * Click listener of a button of a CustomDialogActivity; hands the click to the listener given for
 * the button.
 */
class ButtonClickWrapper implements View.OnClickListener {
    private final View.OnClickListener listener;

    ButtonClickWrapper(CustomDialogActivity activity, View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onClick(v);
        }
    }
}
