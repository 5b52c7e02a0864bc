/*
 * Opens a time picker preset one minute ahead and passes the chosen time to a
 * DailyUpdateTimeListener built for the held TestUpdateFragment.
 */
package app.debug;

import com.dorvira.alyac.user_interface.pages.sub_pages.test.TestUpdateFragment;
import android.app.TimePickerDialog;
import android.view.View;

import java.util.Calendar;

public final class TimePickerClickListener implements View.OnClickListener {
    public final TestUpdateFragment screen;

    public TimePickerClickListener(TestUpdateFragment settingsScreen) {
        this.screen = settingsScreen;
    }

    public final void onClick(View view) {
        Calendar instance = Calendar.getInstance();
        // Field 12 is Calendar.MINUTE and 11 is HOUR_OF_DAY, so at 10:59 the picker opens at
        // 11:00. The false argument selects a 12-hour display.
        instance.add(12, 1);
        new TimePickerDialog(this.screen.getContext(), new DailyUpdateTimeListener(this.screen), instance.get(11), instance.get(12), false).show();
    }
}
