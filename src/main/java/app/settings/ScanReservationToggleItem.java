/*
 * Switch for the reserved scan: a tap sets it through AntiVirusManager.setReserveScan and
 * refreshes the item, while getUiState reads CommonPreferences.reserveScan to show Selected.
 */
package app.settings;

import com.dorvira.alyac.event.Event;

import java.util.EnumSet;

import antivirus.scan2.AntiVirusManager;
import app.actions.CallbackItem;
import app.actions.ItemProvider;
import app.actions.UiState;
import app.event.ParamKey;
import app.prefs.CommonPreferences;

class ScanReservationToggleItem extends CallbackItem {

    public ScanReservationToggleItem() {
    }

    @Override
    public final void doStartAction(Event event) {
        // An explicit IsChecked param wins, e.g. IsChecked false turns the scan off even if it is
        // already off; without that param the stored value is inverted.
        if (event.params.containsKey(ParamKey.IsChecked)) {
            AntiVirusManager.INSTANCE.setReserveScan(event.params.getBoolean(ParamKey.IsChecked));
        } else {
            AntiVirusManager.INSTANCE.setReserveScan(!CommonPreferences.INSTANCE.getReserveScan());
        }

        this.notifyUiStateChanged();
    }

    @Override
    public ItemProvider getItemType() {
        return ActionRegistry.AntiVirusScanReservationOnOff;
    }

    @Override
    public EnumSet<UiState> getUiState() {
        if (CommonPreferences.INSTANCE.getReserveScan()) {
            return EnumSet.of(UiState.Selected);
        } else return EnumSet.noneOf(UiState.class);
    }
}
