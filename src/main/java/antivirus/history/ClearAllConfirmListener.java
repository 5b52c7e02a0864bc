/*
 * Confirmation dialog for clearing the scan history. The negative button does only the base dialog
 * handling. The positive button wipes every scan summary, switches the owning fragment to its
 * empty state and tells the fragment's optional state callback, passing null.
 */
package antivirus.history;

import com.dorvira.alyac.event.Event;

import app.dialog.action.BaseRequestDialog;
import app.scan5.ScanSummaryRepository;

class ClearAllConfirmListener extends BaseRequestDialog {

    /**
     * Reached only through the action's fragment field, which the positive button handler uses.
     */
    public final AntivirusScanHistoryFragment.ClearHistoryAction owner;

    public ClearAllConfirmListener(AntivirusScanHistoryFragment.ClearHistoryAction clearHistoryAction) {
        owner = clearHistoryAction;
    }

    @Override
    public void onClickNegativeButton(Event event) {
        super.onClickNegativeButton(event);
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onClickPositiveButton(Event event) {
        super.onClickPositiveButton(event);

        AntivirusScanHistoryFragment fragment = owner.fragment;

        // clear
        ScanSummaryRepository.INSTANCE.clearAll();
        // The empty state is set directly here rather than by reloading the list.
        fragment.setEmptyVisible(true);
        // The callback is optional; with none set, only the empty state changes.
        if (fragment.stateCallback != null) {
            fragment.stateCallback.onUiStateChanged(null);
        }
    }
}
