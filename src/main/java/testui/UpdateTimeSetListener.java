package testui;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.dorvira.alyac.user_interface.pages.sub_pages.test.TestUpdateFragment;

import java.util.concurrent.TimeUnit;

import app.dbupdate.DailyUpdateManager;
import app.prefs.CommonPreferences;

/**
 * Picking a time stores it as the daily update check time, reschedules the daily run from it and
 * redraws the page's label.
 */
public final class UpdateTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final TestUpdateFragment fragment;

    public UpdateTimeSetListener(TestUpdateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTimeSet(TimePicker timePicker, int hour, int minute) {
        DailyUpdateManager manager = DailyUpdateManager.INSTANCE;
        manager.resetDailyUpdatePreferenceTime();
        // The time is kept as milliseconds after midnight.
        CommonPreferences.INSTANCE.setP_checkUpdateTime(TimeUnit.HOURS.toMillis(hour) + TimeUnit.MINUTES.toMillis(minute));
        manager.settingDailyInRandomTime();
        fragment.updateSetUpdateButtonText();
    }
}
