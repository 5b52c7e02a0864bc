/*
 * Antivirus scan entry page that shows AntivirusProgressFragment. It starts through the
 * ShowAntiVirusScanProgressPage action instead of the base page logic. It reports itself Disabled
 * while the antivirus permission issue is at Warning or worse.
 */
package app.cleaner.page;

import com.dorvira.alyac.event.Event;

import java.util.EnumSet;

import antivirus.scan3.AntivirusProgressFragment;
import app.actions.HasUiState;
import app.actions.ItemProvider;
import app.actions.UiState;
import intents.ActionType;
import permissions.PermissionCheckItem;
import safety.issue.IssueStatus;

public class AntivirusScanPage extends StartActionPage implements HasUiState {
    @Override
    public final Class getFragmentClass() {
        return AntivirusProgressFragment.class;
    }

    @Override
    public final void doStartAction(Event event) {
        // Replaces StartActionPage.doStartAction entirely, so the base RequestShowProgressFragment
        // post does not happen from here.
        ActionType.ShowAntiVirusScanProgressPage.getItem().startAction(event);
    }

    @Override
    public ItemProvider getItemType() {
        return ActionType.ShowAntivirusScanProgressPageIfEmptyHistory;
    }

    @Override
    public EnumSet<UiState> getUiState() {
        if (PermissionCheckItem.AntiVirusPermissionDenied.getStatus().equalMoreSeriousThan(IssueStatus.Warning)) {
            return EnumSet.of(UiState.Disabled);
        }

        return EnumSet.noneOf(UiState.class);
    }


    @Override
    public void onEvent(Event event) {

    }
}
