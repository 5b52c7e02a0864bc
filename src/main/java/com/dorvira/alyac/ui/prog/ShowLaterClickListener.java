package com.dorvira.alyac.ui.prog;

import android.view.View;

/**
 * The "show later" choice of the black-app warning's keep question: a click selects it or takes
 * the selection back; the yes button reads it.
 */
final class ShowLaterClickListener implements View.OnClickListener {
    private final BlackAppDetactedDialogActivity activity;

    ShowLaterClickListener(BlackAppDetactedDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        v.setSelected(!v.isSelected());
    }
}
