package com.dorvira.alyac.ui.dialog;

import android.text.style.ClickableSpan;
import android.view.View;

/**
 * The block link of the detection dialog opens the screen where SMS blocking is set.
 */
class BlockLinkClickableSpan extends ClickableSpan {
    private final NewSelvezaDialogActivity activity;

    BlockLinkClickableSpan(NewSelvezaDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        activity.openSmsSettings();
    }
}
