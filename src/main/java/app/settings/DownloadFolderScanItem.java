/*
 * Switch for real-time scanning of downloads. Without storage permission, a tap starts
 * StoragePermissionAction with the same event and changes nothing else. With permission, it flips
 * AppSettings.realTimeDownloadScan, calls DownloadModule.toggleTrigger and refreshes the item. The
 * displayed state and the analytics flag come from DownloadModule.isEnabled, not from the stored
 * preference.
 */
package app.settings;

import android.os.Bundle;

import com.dorvira.alyac.event.Event;

import java.lang.annotation.Annotation;
import java.util.EnumSet;

import analytics.AnalyticsEvents;
import analytics.FirebaseEvent;
import app.action2.StoragePermissionAction;
import app.actions.CallbackItem;
import app.actions.ItemProvider;
import app.actions.UiState;
import app.installer.DownloadModule;
import app.prefs.AppSettings;

@FirebaseEvent(label = "N204_GPush_Battery_B_View")
class DownloadFolderScanItem extends CallbackItem {
    public DownloadFolderScanItem() {
    }

    @Override
    public final void doStartAction(Event event) {
        final DownloadModule downloadModule = DownloadModule.INSTANCE;

        if (!downloadModule.permissionGranted()) {
            new StoragePermissionAction().startAction(event);
        } else {
            final AppSettings appSettings = AppSettings.INSTANCE;
            appSettings.setRealTimeDownloadScan(!appSettings.getRealTimeDownloadScan());

            // The preference is written before toggleTrigger runs.
            downloadModule.toggleTrigger();

            this.notifyUiStateChanged();
        }
    }

    @Override
    public ItemProvider getItemType() {
        return ActionRegistry.DownloadFolderScan;
    }

    @Override
    public Bundle getParameter(Event event, Annotation annotation) {
        if (annotation instanceof FirebaseEvent) {
            // Sends the inverse of DownloadModule.isEnabled() to analytics.
            return AnalyticsEvents.INSTANCE.getParamOnOffPostfixName("Main", "Down_Scan", "Touch", !DownloadModule.INSTANCE.isEnabled());
        }

        return null;
    }

    @Override
    public EnumSet<UiState> getUiState() {
        // Trace: isEnabled true gives {Selected}; false gives an empty set.
        if (DownloadModule.INSTANCE.isEnabled()) {
            return EnumSet.of(UiState.Selected);
        } else {
            return EnumSet.noneOf(UiState.class);
        }
    }
}
