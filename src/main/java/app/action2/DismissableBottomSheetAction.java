/*
 * A bottom-sheet action with empty button handlers that requests a sheet by posting
 * RequestBottomSheet to the bottom-sheet center with itself as Requester. When the sheet is
 * dismissed, it detaches itself from the item-action bus and the taxi hub. Subclasses override the
 * button handlers to give the sheet its behaviour.
 */
package app.action2;

import app.actions.ItemProvider;
import app.event.EventType;
import app.event.ParamKey;

import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.event.event_bus.EventTaxiHub;

import event.bus.EventBuses;
import event.bus.EventTarget;

public class DismissableBottomSheetAction extends BottomSheetAction {
    @Override
    public ItemProvider getItemType() {
        return null;
    }

    @Override
    public void onClickCloseButton(Event event) {
    }

    @Override
    public void onClickNegativeButton(Event event) {
    }

    @Override
    public void onClickPositiveButton(Event event) {
    }

    @Override
    public void onDismiss(Event event) {
        super.onDismiss(event);
        // This class's getItemType returns null, so dismissal unregisters it; a subclass returning
        // a non-null item type stays registered after dismissal.
        if (getItemType() == null) {
            EventBuses.unregisterBusStop(EventTarget.toItemActions, this);
            EventTaxiHub.unregisterTaxiDestination(this);
        }
    }

    @Override
    public final void doStartAction(Event event) {
        // Sender and Requester are written into the caller's own params, so the incoming event's
        // map is changed in place before it is posted.
        event.params.setSender(getClass());
        event.params.put(ParamKey.Requester, this);
        EventBuses.postTo(EventType.RequestBottomSheet, event.params, EventTarget.toBottomSheetCenter);
    }
}
