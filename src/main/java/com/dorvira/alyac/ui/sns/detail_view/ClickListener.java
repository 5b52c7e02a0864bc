package com.dorvira.alyac.ui.sns.detail_view;

import android.view.View;

/**
 * Touching the shown file hides the viewer's top and bottom bars, or shows them again.
 */
final class ClickListener implements View.OnClickListener {
    private final SnsFileViewActivity activity;

    ClickListener(SnsFileViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final int visibility = activity.topLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
        activity.topLayout.setVisibility(visibility);
        activity.bottomLayout.setVisibility(visibility);
    }
}
