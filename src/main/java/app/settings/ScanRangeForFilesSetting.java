/*
 * File scan range setting. doStartAction copies the checked flag and the file extension value from
 * the event into ScanPreferences. It then refreshes the antivirus page and this item's UI state,
 * which is selected while file search is on.
 */
package app.settings;

import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.event.event_bus.EventTaxiHub;

import app.actions.CallbackItem;
import app.actions.ItemProvider;
import app.actions.UiState;
import event.bus.PageFragmentType;
import app.event.ParamKey;
import app.prefs.ScanPreferences;

import java.util.EnumSet;

class ScanRangeForFilesSetting extends CallbackItem {

    @Override
    public final void doStartAction(Event event) {
        // Each key falls back to the currently stored value, so an event missing a key leaves that
        // preference unchanged; event and its params must not be null.
        ScanPreferences.INSTANCE.setSearchFile(event.params.getBoolean(ParamKey.IsChecked, ScanPreferences.INSTANCE.getSearchFile()));
        ScanPreferences.INSTANCE.setScanFileExtensionValue(event.params.getInt(ParamKey.AntiVirusScanFileExtension, ScanPreferences.INSTANCE.getScanFileExtensionValue()));

        // The page refresh comes after both writes, so it sees the new values.
        EventTaxiHub.postRefresh(PageFragmentType.AntiVirusPageFragment);

        notifyUiStateChanged();
    }

    @Override
    public ItemProvider getItemType() {
        return ActionRegistry.AntiVirusScanRangeForFilesSetting;
    }

    @Override
    public EnumSet<UiState> getUiState() {
        if (ScanPreferences.INSTANCE.getSearchFile()) {
            return EnumSet.of(UiState.Selected);
        } else {
            return EnumSet.noneOf(UiState.class);
        }
    }
}
