/*
 * Runnable that replays a selection on a RadialPickerLayout. It flags a move as in progress and
 * snaps the touch-down degrees through the layout's reselect logic. It then stores the snapped
 * result as the last selected value and reports that value to the layout's listener.
 */
package app.timepicker;

import com.sleepbot.datetimepicker.time.RadialPickerLayout;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class TimeSelectionTask implements Runnable {

    /**
     * Only flags[0] is read, and it is passed as the second argument to reselectSelector.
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

        // The library keeps these members private: mDoingMove, mDownDegrees, reselectSelector,
        // mLastValueSelected and mListener are reached by reflection.
        try {
            field("mDoingMove").setBoolean(layout, true);
            int timeInM = field("mDownDegrees").getInt(layout);
            // The method is looked up by its exact signature, an int plus three booleans, so any
            // other signature fails with NoSuchMethodException.
            Method reselect = RadialPickerLayout.class.getDeclaredMethod("reselectSelector", int.class, boolean.class, boolean.class, boolean.class);
            reselect.setAccessible(true);
            timeInM = (Integer) reselect.invoke(layout, timeInM, flags[0], false, true);
            field("mLastValueSelected").setInt(layout, timeInM);

            // The listener receives the same value just stored in mLastValueSelected, with autoAdvance false.
            ((RadialPickerLayout.OnValueSelectedListener) field("mListener").get(layout)).onValueSelected(layout.getCurrentItemShowing(), timeInM, false);
        } catch (ReflectiveOperationException e) {
            // A missing member or an access failure is rethrown unchecked, so it propagates out of
            // run().
            throw new IllegalStateException(e);
        }
    }

    private static Field field(String name) throws NoSuchFieldException {
        // getDeclaredField finds only members declared on RadialPickerLayout itself, not inherited
        // ones.
        Field field = RadialPickerLayout.class.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
