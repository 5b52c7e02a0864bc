package com.dorvira.alyac.floating;

import android.view.View;

/**
 * Close button of MotionCheckService's prompt.
 */
class MotionPopupCloseListener implements View.OnClickListener {
    private final MotionCheckService service;

    MotionPopupCloseListener(MotionCheckService service) {
        this.service = service;
    }

    @Override
    public void onClick(View v) {
        service.removePopupView();
    }
}
