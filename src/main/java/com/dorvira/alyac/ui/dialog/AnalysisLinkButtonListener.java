package com.dorvira.alyac.ui.dialog;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

/**
 * Link button of a message the analysis found normal: opens the message's link, then closes the
 * dialog.
 */
class AnalysisLinkButtonListener implements View.OnClickListener {
    private final SelvezaAnalysisDialogActivity activity;

    AnalysisLinkButtonListener(SelvezaAnalysisDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.mSelvezaItem != null && !TextUtils.isEmpty(activity.mSelvezaItem.getUrl())) {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.mSelvezaItem.getUrl())));
            } catch (ActivityNotFoundException ignored) {
            }
        }
        activity.finish();
    }
}
