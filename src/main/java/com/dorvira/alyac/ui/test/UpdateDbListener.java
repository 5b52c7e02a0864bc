package com.dorvira.alyac.ui.test;

import android.view.View;
import android.widget.Toast;
import app.dbupdate.DailyUpdateManager;
import app.prefs.AppSettings;
import app.prefs.CommonPreferences;

/**
 * "update db": asks for the app management (uninstall) white list update now. The stored update
 * time is cleared first, so the 20-hour wait between updates does not hold the request back.
 */
public final class UpdateDbListener implements View.OnClickListener {
    public final ScheduleNotificationTestActivity activity;

    public UpdateDbListener(ScheduleNotificationTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AppSettings.INSTANCE.setLastAppManageMentRemoveWhiteListDBUpdateTime(-1L);
        DailyUpdateManager.INSTANCE.updateAppManagementRemoveWhiteListDB(CommonPreferences.INSTANCE.getUse3g());
        Toast.makeText(activity, "white list update requested", Toast.LENGTH_SHORT).show();
    }
}
