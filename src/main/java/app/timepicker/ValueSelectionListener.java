/*
 * Callback that receives the picker index, the newly selected value and an auto-advance flag.
 */
package app.timepicker;

public interface ValueSelectionListener {

    void onValueSelected(int pickerIndex, int newValue, boolean autoAdvance);
}
