package com.dorvira.alyac.ui.sns.detail_view;

import android.view.View;

/**
 * The viewer's delete button: asks before deleting the shown file.
 */
final class DeleteClickListener implements View.OnClickListener {
    private final SnsFileViewActivity activity;

    DeleteClickListener(SnsFileViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showDialog();
    }
}
