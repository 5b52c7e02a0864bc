/*
 * Cloud scan toggle. Each action flips the stored cloud flag and tells the common preference page
 * that the AntiVirusScanCloud item changed. It then refreshes this item's own UI state, which is
 * selected and expanded whenever the flag is on.
 */
package app.settings;

import android.os.Bundle;

import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.event.event_bus.EventTaxiHub;

import app.actions.CallbackItem;
import app.actions.ItemProvider;
import app.actions.UiState;
import analytics.AnalyticsEvents;
import analytics.FirebaseEvent;
import event.bus.PageFragmentType;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.prefs.CommonPreferences;

import java.lang.annotation.Annotation;
import java.util.EnumSet;

@FirebaseEvent(label = "N204_GPush_Battery_B_View")
class CloudScanSetting extends CallbackItem {

    @Override
    public final void doStartAction(Event event) {
        // Toggled unconditionally: the event is not read and no permission is checked.
        CommonPreferences.INSTANCE.setUseBitCloud(!CommonPreferences.INSTANCE.getUseBitCloud());

        ParamMap params = new ParamMap(getClass());
        // Uses the same registry value that getItemType returns, so the preference page can tell
        // which row to update.
        params.put(ParamKey.ItemType, ActionRegistry.AntiVirusScanCloud);

        // The page is notified after the preference is written, so a redraw reads the new value.
        EventTaxiHub.postTo(EventType.NotifyItemChanged, params, PageFragmentType.CommonPreferencePageFragment);

        notifyUiStateChanged();
    }

    @Override
    public ItemProvider getItemType() {
        return ActionRegistry.AntiVirusScanCloud;
    }

    @Override
    public Bundle getParameter(Event event, Annotation annotation) {
        if (annotation instanceof FirebaseEvent) {
            // The on/off argument is the negation of the stored cloud flag.
            return AnalyticsEvents.INSTANCE.getParamOnOffPostfixName("Main", "Cloudscan", "Touch", !CommonPreferences.INSTANCE.getUseBitCloud());
        }
        return null;
    }

    @Override
    public EnumSet<UiState> getUiState() {
        if (CommonPreferences.INSTANCE.getUseBitCloud()) {
            return EnumSet.of(UiState.Selected, UiState.Expanded);
        } else {
            return EnumSet.noneOf(UiState.class);
        }
    }
}
