package com.dorvira.alyac.ui.sns.detail_view;

import android.content.DialogInterface;

import com.dorvira.alyac.ui.sns.select.model.SnsFileItem;

/**
 * The confirmed delete of the viewer: deletes the shown file and drops its page. When no file is
 * left, the viewer closes with the (empty) list as its result.
 */
final class DialogCallback implements DialogInterface.OnClickListener {
    private final SnsFileViewActivity activity;

    DialogCallback(SnsFileViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int index = activity.viewPager.getCurrentItem();
        final SnsFileItem item = activity.fileList.get(index);
        // A file that could not be deleted stays shown.
        if (!item.getFile().delete() && item.getFile().exists()) {
            return;
        }
        activity.fileList.remove(index);
        activity.adapter.notifyDataSetChanged();
        if (activity.fileList.isEmpty()) {
            BackClickListener.finishWithResult(activity);
            return;
        }
        index = Math.min(index, activity.fileList.size() - 1);
        activity.viewPager.setCurrentItem(index);
        activity.syncCheckState(index);
    }
}
