/*
 * Handles the scan dialog's buttons for the progress fragment. Negative flags backPressed and
 * forwards a back press to the activity's dispatcher. Positive only runs the base handling. Both
 * report a button-click analytics event.
 */
package antivirus.scan3;

import android.os.Bundle;

import com.dorvira.alyac.event.Event;

import analytics.AnalyticsEvents;

import app.dialog.action.BaseRequestDialog;

class ScanDialogButtonListener extends BaseRequestDialog {

    public final AntivirusProgressFragment fragment;

    public ScanDialogButtonListener(final AntivirusProgressFragment f) {
        super();
        fragment = f;
    }

    @Override
    public void onClickNegativeButton(final Event event) {
        super.onClickNegativeButton(event);

        // Set before the attachment check, so the flag is recorded even when the method returns
        // early.
        fragment.backPressed = true;

        if (!fragment.isAdded() && (fragment.getActivity() == null)) {
            return;
        }

        if (null != fragment.getActivity()) {
            fragment.getActivity().getOnBackPressedDispatcher().onBackPressed();
        }


        Bundle param = AnalyticsEvents.INSTANCE.getParam("Scan_Dialog_Cancel_Clicked");
        AntivirusProgressFragment.sendButtonClick(param);
    }

    @Override
    public void onClickPositiveButton(final Event event) {
        super.onClickPositiveButton(event);

        Bundle param = AnalyticsEvents.INSTANCE.getParam("Scan_Dialog_Continue_Clicked");
        AntivirusProgressFragment.sendButtonClick(param);
    }

}
