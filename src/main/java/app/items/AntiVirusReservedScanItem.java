/*
 * Suggestion item for the result of a reserved antivirus scan. When started, it either opens the
 * scan progress page or clears the reserved-scan result card. In both cases it then drops the
 * Running state from the virus-scan sender item.
 */
package app.items;

import app.action.SenderItemType;
import app.actions.ItemProvider;
import app.actions.MutableUiState;
import app.actions.UiState;
import app.scan5.ScanSummaryRepository;
import antivirus.scan2.AntiVirusManager;
import intents.ActionType;
import intents.SettingCategory;

import com.dorvira.alyac.event.Event;

public class AntiVirusReservedScanItem extends BaseItem {
    @Override
    public final void doStartAction(Event event) {
            // The detected items from the last scan, queried with the flag true, decide the
            // branch. An empty list means there is nothing to show, so the result-card flag is
            // reset instead.
            if (!ScanSummaryRepository.INSTANCE.getLastScanDetectedItems(true).isEmpty()) {
                ActionType.ShowAntiVirusScanProgressPage.getItem().startAction(event);
            } else {
                AntiVirusManager.INSTANCE.setReservedScanResultCard(false);
            }
        ((MutableUiState) SenderItemType.ScanVirus.getItem()).removeUiState(UiState.Running);
    }

    @Override
    public ItemProvider getItemType() {
        return SettingCategory.AntiVirusReservedScanResult;
    }

}
