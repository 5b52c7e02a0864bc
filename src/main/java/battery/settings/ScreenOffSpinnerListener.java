/*
 * Saves the screen-off timeout as soon as a spinner item is chosen. The chosen index picks a value
 * from the view's screenOffTimeouts list, so that list must follow the same order as the spinner's
 * items. Clearing the selection saves nothing.
 */
package battery.settings;

import android.view.View;
import android.widget.AdapterView;

import app.battery4.BatterySettingKey;

public final class ScreenOffSpinnerListener implements AdapterView.OnItemSelectedListener {

    public final BatterySystemSettingView dialog;

    public ScreenOffSpinnerListener(BatterySystemSettingView dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        BatterySettingKey.SCREEN_OFF.setValue(dialog.context, dialog.screenOffTimeouts.get(i).intValue());
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
