/*
 * Switch for scanning files on the SD card, stored in ScanPreferences.scanFileSDCard. Each tap
 * flips the flag and refreshes the item, getUiState shows Selected while the flag is true, and
 * analytics receive the inverse of the stored flag.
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
import app.prefs.ScanPreferences;

@FirebaseEvent(label = "N204_GPush_Battery_B_View")
class SdCardScanItem extends CallbackItem {
    public SdCardScanItem() {
    }

    @Override
    public final void doStartAction(Event event) {
        final ScanPreferences preferences = ScanPreferences.INSTANCE;
        // A plain toggle with no permission check or dialog: true becomes false and false becomes
        // true.
        preferences.setScanFileSDCard(!preferences.getScanFileSDCard());

        this.notifyUiStateChanged();
    }

    @Override
    public ItemProvider getItemType() {
        return ActionRegistry.AntiVirusScanSDCard;
    }

    @Override
    public Bundle getParameter(Event event, Annotation annotation) {
        if (annotation instanceof FirebaseEvent) {
            return AnalyticsEvents.INSTANCE.getParamOnOffPostfixName("Main", "SDscan", "Touch", !ScanPreferences.INSTANCE.getScanFileSDCard());
        }

        return null;
    }

    @Override
    public EnumSet<UiState> getUiState() {
        // Trace: true gives {Selected}; false gives an empty set.
        if (ScanPreferences.INSTANCE.getScanFileSDCard()) {
            return EnumSet.of(UiState.Selected);
        } else {
            return EnumSet.noneOf(UiState.class);
        }
    }
}
