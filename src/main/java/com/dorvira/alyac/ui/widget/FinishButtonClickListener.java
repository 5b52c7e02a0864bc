package com.dorvira.alyac.ui.widget;

import android.view.View;

/** The finish button of WidgetMemoryCleanActivity closes it (back is swallowed there). */
class FinishButtonClickListener implements View.OnClickListener {
    private final WidgetMemoryCleanActivity activity;

    FinishButtonClickListener(WidgetMemoryCleanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
