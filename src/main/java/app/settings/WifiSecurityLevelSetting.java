/*
 * Wi-Fi alert security level item. An event carrying WifiConnectionNotifyValue stores that level
 * in ConnectionSettings and tells WifiController the filter changed. getCustomLabel maps the same
 * value to one of three analytics labels. Null events and events without the key are ignored by
 * both.
 */
package app.settings;

import com.dorvira.alyac.event.Event;

import app.actions.ItemProvider;
import app.actions.SuggestionItem;
import analytics.ActionAnnotation;
import app.event.ParamKey;
import app.prefs.ConnectionSettings;
import app.util4.WifiUtils;
import app.wifi.control.WifiController;

import java.lang.annotation.Annotation;

@ActionAnnotation
class WifiSecurityLevelSetting extends SuggestionItem {

    @Override
    public final boolean isSpecialItem() {
        return false;
    }

    @Override
    public final void doStartAction(Event event) {
        if (event != null && event.params.containsKey(ParamKey.WifiConnectionNotifyValue)) {
            // The value must be an Integer; null events and a missing key were filtered out by the
            // check above.
            int securityLevel = (Integer) event.params.get(ParamKey.WifiConnectionNotifyValue);

            ConnectionSettings.INSTANCE.setNotifyConnectionSecurityLevel(securityLevel);
            // The controller is told after the level is stored, so it reads the new level.
            WifiController.INSTANCE.notifyConnectionFilterOptionChanged();
        }
    }

    @Override
    public String getCustomLabel(Event event, Annotation annotation) {
        if (event != null && event.params.containsKey(ParamKey.WifiConnectionNotifyValue)) {
            int value = (Integer) event.params.get(ParamKey.WifiConnectionNotifyValue);
            // The value is compared with the LOW, MID and HIGH enum values; any other integer
            // falls through to null.
            if (value == WifiUtils.SecurityLevel.LOW.getValue()) {
                return "WF_657_Secu_Noti_Low";
            } else if (value == WifiUtils.SecurityLevel.MID.getValue()) {
                return "WF_657_Secu_Noti_Normal";
            } else if (value == WifiUtils.SecurityLevel.HIGH.getValue()) {
                return "WF_657_Secu_Noti_High";
            }
        }

        return null;
    }

    @Override
    public ItemProvider getItemType() {
        return ActionRegistry.WifiConnectionNotifySecurityLevel;
    }

    @Override
    public void onEvent(Event event) {
    }
}
