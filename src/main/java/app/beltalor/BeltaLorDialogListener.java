/*
 * Handles the two buttons of the warning dialog raised from BeltaLorFragment. Cancel runs the
 * action supplied by the owner, and only while that fragment is still attached.
 */
package app.beltalor;

import android.os.Bundle;

import com.dorvira.alyac.event.Event;

import analytics.AnalyticsEvents;
import app.dialog.action.BaseRequestDialog;
import app.progress.SolvingFragment;

/**
 * Warning-dialog handler for BeltaLorFragment. Both buttons log analytics under
 * MF02_Quick_Clean.
 */
class BeltaLorDialogListener extends BaseRequestDialog {
    public final BeltaLorFragment owner;

    public final Runnable negativeAction;

    public BeltaLorDialogListener(BeltaLorFragment owner, Runnable negativeAction) {
        this.owner = owner;
        this.negativeAction = negativeAction;
    }

    @Override
    public void onClickNegativeButton(Event event) {

        // The base handling runs first, then the owner's action.
        super.onClickNegativeButton(event);
        // Guarded by isAdded so that the action never runs against a detached fragment. The
        // analytics event below is sent either way.
        if (this.owner.isAdded()) {
            this.negativeAction.run();
        }

        Bundle bundle = AnalyticsEvents.INSTANCE.getParam("Qc_Dialog_Cancel_Clicked");
        SolvingFragment.sendActionEvent(bundle, "MF02_Quick_Clean");
    }

    @Override
    public void onClickPositiveButton(Event event) {
        super.onClickPositiveButton(event);

        Bundle bundle = AnalyticsEvents.INSTANCE.getParam("Qc_Dialog_Continue_Clicked");
        SolvingFragment.sendActionEvent(bundle, "MF02_Quick_Clean");
    }
}
