/*
 * Turns user toggles of the action bar switch into an OnBtnClicked event for the real-time
 * detection item, carrying the new checked state and IsMain set to true.
 */
package app.notify;

import android.widget.CompoundButton;

import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.settings.ActionRegistry;

import com.dorvira.alyac.event.Event;

public final class SwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final ActionMenuController controller;

    public SwitchCheckedListener(ActionMenuController controller) {
        this.controller = controller;
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Skipped while the controller flags a programmatic setChecked, so syncing the switch does
        // not start the action.
        if (!this.controller.suppressCallback) {
            ParamMap paraMap = new ParamMap();
            paraMap.put(ParamKey.IsChecked, isChecked);
            paraMap.put(ParamKey.IsMain, true);
            ActionRegistry.AntiVirusRealTimeDetect.getItem().startAction(new Event(EventType.OnBtnClicked, paraMap));
        }
    }
}
