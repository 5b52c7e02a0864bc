/*
 * Toggle for CommonPreferences.useBitCloudWifiOnly, registered as AntiVirusScanCloudNetworkType.
 * Each tap flips the flag and refreshes the item, and getUiState reports the flag inverted, so the
 * switch reads as on when wifi-only is off.
 */
package app.settings;

import android.os.Bundle;

import com.dorvira.alyac.event.Event;

import java.lang.annotation.Annotation;
import java.util.EnumSet;

import analytics.AnalyticsEvents;
import analytics.FirebaseEvent;
import app.actions.CallbackItem;
import app.actions.ItemProvider;
import app.actions.UiState;
import app.prefs.CommonPreferences;

@FirebaseEvent(label = "N204_GPush_Battery_B_View")
class CloudWifiOnlyItem extends CallbackItem {

    public CloudWifiOnlyItem() {
    }

    @Override
    public final void doStartAction(Event event) {
        final CommonPreferences preferences = CommonPreferences.INSTANCE;

        preferences.setUseBitCloudWifiOnly(!preferences.getUseBitCloudWifiOnly());
        // Refreshes after the write so that getUiState sees the new value.
        this.notifyUiStateChanged();
    }

    @Override
    public ItemProvider getItemType() {
        return ActionRegistry.AntiVirusScanCloudNetworkType;
    }

    @Override
    public Bundle getParameter(Event event, Annotation annotation) {
        if (annotation instanceof FirebaseEvent) {
            // Unlike the sibling items, this passes the stored value as is rather than inverted.
            return AnalyticsEvents.INSTANCE.getParamOnOffPostfixName(
                "Main", "Cloud_Data", "Touch", CommonPreferences.INSTANCE.getUseBitCloudWifiOnly()
            );
        }

        return null;
    }

    @Override
    public EnumSet<UiState> getUiState() {
        // Trace: wifi-only true gives an empty set; false gives {Selected}.
        final EnumSet result;

        final CommonPreferences preferences = CommonPreferences.INSTANCE;

        // Selected means cloud lookups are allowed on any network
        if (!preferences.getUseBitCloudWifiOnly()) {
            result = EnumSet.of(UiState.Selected);
        } else {
            result = EnumSet.noneOf(UiState.class);
        }

        return result;
    }
}
