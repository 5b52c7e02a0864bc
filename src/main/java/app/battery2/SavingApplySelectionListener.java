/*
 * Reacts to a pick in the saving-mode apply spinner. It wraps the number at the picked position in
 * a BatteryModeApplyValue event and hands it to the BatterySavingModeSetting action item. It then
 * tells the owner that its preferences changed.
 */
package app.battery2;

import android.view.View;
import android.widget.AdapterView;

import app.event.EventType;
import app.event.ParamKey;
import app.settings.ActionRegistry;

import com.dorvira.alyac.event.Event;

public final class SavingApplySelectionListener implements AdapterView.OnItemSelectedListener {
    public final SavingModeItem owner;

    public SavingApplySelectionListener(SavingModeItem savingModeItem) {
        owner = savingModeItem;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        Event event = new Event(EventType.BatteryModeApplyValue);
        // The position indexes applyValues directly. This works because onContentInflated builds
        // the spinner labels in the same order as that list.
        event.params.put(ParamKey.BatterySavingModeValue,
                owner.applyValues.get(position));
        ActionRegistry.BatterySavingModeSetting.getItem().startAction(event);
        owner.notifyPreferenceChanged();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
