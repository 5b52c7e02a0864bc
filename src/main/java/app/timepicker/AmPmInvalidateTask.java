/*
 * Runnable that passes the layout's w value to o.setAmOrPmPressed and then invalidates o so it
 * redraws with that pressed state.
 */
package app.timepicker;

import com.sleepbot.datetimepicker.time.RadialPickerLayout;

public final class AmPmInvalidateTask implements Runnable {
    public final RadialPickerLayout layout;

    public AmPmInvalidateTask(RadialPickerLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        RadialPickerLayout layout = this.layout;
        layout.o.setAmOrPmPressed(layout.w);
        layout.o.invalidate();
    }
}
