package com.dorvira.alyac.user_interface.pages.sub_pages.anti_virus;

import com.dorvira.alyac.event.Event;

import app.dialog.action.BaseRequestDialog;
import app.scan5.ScanSummaryRepository;

/**
 * Asks before the whole scan history is cleared; on confirm it clears every scan record and shows
 * the page's empty state.
 */
public final class ConfirmClearHistoryAction extends BaseRequestDialog {
    public final AntivirusScanHistoryPageFragment.ClearHistoryAction owner;

    public ConfirmClearHistoryAction(AntivirusScanHistoryPageFragment.ClearHistoryAction owner) {
        this.owner = owner;
    }

    @Override
    public void onClickPositiveButton(Event event) {
        super.onClickPositiveButton(event);

        AntivirusScanHistoryPageFragment fragment = owner.fragment;
        ScanSummaryRepository.INSTANCE.clearAll();

        fragment.setEmptyVisible(true);
        // Lets the menu read the new state.
        if (fragment.stateChangedCallback != null) {
            fragment.stateChangedCallback.onUiStateChanged(null);
        }
    }
}
