package com.dorvira.alyac.ui.sns.detail_view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dorvira.alyac.ui.sns.util.SnsFileListHelper;

/**
 * The viewer's back button: closes the viewer and hands the group's remaining files, with their
 * check states, back to the select screen in VIEW_FILE_LIST.
 */
final class BackClickListener implements View.OnClickListener {
    private final SnsFileViewActivity activity;

    BackClickListener(SnsFileViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        finishWithResult(activity);
    }

    static void finishWithResult(SnsFileViewActivity activity) {
        final Intent data = new Intent();
        data.putExtra("VIEW_FILE_LIST", SnsFileListHelper.serialize(activity.fileList)); // NON-NLS
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
