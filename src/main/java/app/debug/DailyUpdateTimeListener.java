/*
 * Applies the time chosen in the picker as the daily update check time, reschedules the daily
 * update, and refreshes the button label.
 */
package app.debug;

import com.dorvira.alyac.user_interface.pages.sub_pages.test.TestUpdateFragment;
import android.app.TimePickerDialog;
import android.widget.TimePicker;

import app.dbupdate.DailyUpdateManager;
import app.prefs.CommonPreferences;

import java.util.concurrent.TimeUnit;

public final class DailyUpdateTimeListener implements TimePickerDialog.OnTimeSetListener {
    public final TestUpdateFragment settings;

    public DailyUpdateTimeListener(TestUpdateFragment settings) {
        this.settings = settings;
    }

    @Override
    public void onTimeSet(TimePicker timePicker, int hour, int minute) {
        DailyUpdateManager manager = DailyUpdateManager.INSTANCE;
        // The stored schedule is reset before the new time is written.
        manager.resetDailyUpdatePreferenceTime();

        // The time is stored as milliseconds after midnight: 14:30 gives 50,400,000 from the hour
        // plus 1,800,000 from the minute, 52,200,000 in total. Here millis holds the hour part and
        // minutes holds the minute part.
        long millis = TimeUnit.HOURS.toMillis(hour);
        long minutes = TimeUnit.MINUTES.toMillis(minute);
        CommonPreferences.INSTANCE.setP_checkUpdateTime(minutes + millis);

        // This runs only after the new time is stored, and the button text is refreshed last.
        manager.settingDailyInRandomTime();
        settings.updateSetUpdateButtonText();
    }
}
