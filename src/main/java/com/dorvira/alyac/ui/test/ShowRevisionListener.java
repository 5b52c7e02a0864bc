package com.dorvira.alyac.ui.test;

import android.view.View;
import android.widget.Toast;
import app.dbupdate.AppRemoveWhiteListUpdateTask;
import app.update2.UpdateFileUtils;

/**
 * "show revision": shows the revision of the installed white list.
 */
public final class ShowRevisionListener implements View.OnClickListener {
    public final ScheduleNotificationTestActivity activity;

    public ShowRevisionListener(ScheduleNotificationTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AppRemoveWhiteListUpdateTask task = new AppRemoveWhiteListUpdateTask(activity);
        long revision = UpdateFileUtils.getTopRevision(activity, task.getDestUpdateFolderType(), task.getFileName());
        Toast.makeText(activity, "white list revision : " + revision, Toast.LENGTH_SHORT).show();
    }
}
