package app.timepicker;

import com.sleepbot.datetimepicker.time.RadialPickerLayout;

public final class TimeSelectionTask implements Runnable {

    /**
     * Only flags[0] is read. It must exist and be non-null, or unboxing throws.
     */
    public final Boolean[] flags;
    public final RadialPickerLayout layout;

    public TimeSelectionTask(RadialPickerLayout layout, Boolean[] flags) {
        this.layout = layout;
        this.flags = flags;
    }

    @Override
    public void run() {
        RadialPickerLayout layout = this.layout;

        layout.x = true;
        int timeInM = layout.z;
        timeInM = layout.b(flags[0], false, true, timeInM);
        layout.f = timeInM;

        // The listener receives the same value just stored in layout.f, with autoAdvance false.
        layout.g.onValueSelected(layout.getCurrentItemShowing(), timeInM, false);
    }
}
