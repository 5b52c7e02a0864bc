/*
 * Dialog listener that keeps the event which raised the premium registry dialog and replays it
 * when the user confirms.
 */
package app.page;

import app.dialog.action.BaseRequestDialog;
import app.event.ParamKey;
import app.settings.ActionRegistry;
import com.dorvira.alyac.event.Event;

class PremiumRegistryDialogListener extends BaseRequestDialog {

    public final Event event;

    public PremiumRegistryDialogListener(Event event) {
        this.event = event;
    }

    @Override
    public void onClickPositiveButton(Event event) {
        // Writes ShowDialog=false into the stored event's params before restarting
        // ShowPremiumRegistryPage with it. The button's own event argument is not used.
        this.event.params.put(ParamKey.ShowDialog, false);
        ActionRegistry.ShowPremiumRegistryPage.getItem().startAction(this.event);
    }

    @Override
    public void onClickNegativeButton(Event event) {
        // Passes the stored event, not the button's event, to onDismiss.
        onDismiss(this.event);
    }

}
