/*
 * Toggles a battery-related system setting when started with a ToggleSystemSetting event whose
 * ItemAction param is a BatterySettingKey. Events of any other type, or with any other param
 * value, are ignored, and onEvent handles nothing.
 */
package app.action;

import com.dorvira.alyac.event.Event;

import app.actions.ItemProvider;
import app.actions.SuggestionItem;
import app.battery4.BatteryFeatureManager;
import app.battery4.BatterySettingKey;
import app.event.EventType;
import app.event.ParamKey;

class ToggleSystemSettingAction extends SuggestionItem {

    public ToggleSystemSettingAction() {
    }

    @Override
    public final boolean isSpecialItem() {
        return false;
    }

    @Override
    public final void doStartAction(Event event) {
        if (event.type == EventType.ToggleSystemSetting) {
            if (event.params.get(ParamKey.ItemAction) != null) {
                // A value of any other type is skipped without an error.
                if (event.params.get(ParamKey.ItemAction) instanceof BatterySettingKey) {
                    BatteryFeatureManager.INSTANCE.toggleSystemSetting((BatterySettingKey) event.params.get(ParamKey.ItemAction));
                }
            }
        }
    }

    @Override
    public ItemProvider getItemType() {
        return SenderItemType.BatterySystemSetting;
    }

    @Override
    public void onEvent(Event event) {

    }
}
