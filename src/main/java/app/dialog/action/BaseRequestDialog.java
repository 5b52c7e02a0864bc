/*
 * Requests a dialog with this very instance as Requester and cleans up after the dialog closes.
 * doStartAction posts the caller's params to the dialog center. onDismiss removes the instance
 * from both buses when it has no item type. The button callbacks are empty, for subclasses to fill
 * in.
 */
package app.dialog.action;

import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.event.event_bus.EventTaxiHub;

import app.actions.ItemProvider;
import app.event.EventType;
import app.event.ParamKey;
import event.bus.EventBuses;
import event.bus.EventTarget;

public class BaseRequestDialog extends BaseDialogHandler {
    @Override
    public ItemProvider getItemType() {
        // onDismiss relies on this null to decide whether to unregister.
        return null;
    }

    @Override
    public final void doStartAction(Event event) {
        event.params.setSender(getClass());
        // Stores the instance itself, not its class.
        event.params.put(ParamKey.Requester, this);
        EventBuses.postTo(EventType.RequestDialog, event.params, EventTarget.toDialogCenter);
    }

    @Override
    public void onClickPositiveButton(Event event) {

    }

    @Override
    public void onClickNegativeButton(Event event) {

    }

    @Override
    public void onClickNeturalButton(Event event) {

    }

    @Override
    public void onClickCloseButton(Event event) {

    }

    @Override
    public void onDismiss(Event event) {
        super.onDismiss(event);
        // A subclass that keeps the null item type stops getting item-action and taxi events after
        // its dialog is dismissed; one with a real item type stays registered.
        if (getItemType() == null) {
            EventBuses.unregisterBusStop(EventTarget.toItemActions, this);
            EventTaxiHub.unregisterTaxiDestination(this);
        }
    }

}
