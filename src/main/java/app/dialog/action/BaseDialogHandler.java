/*
 * Base for items that open a dialog and react to its buttons. onEvent keeps only ResponseDialog
 * events whose Requester class matches the handler. dispatchDialogEvent then turns the
 * DialogEventType param into a call to one of the button or dismiss callbacks. Subclasses write
 * the three abstract button callbacks and usually override doStartAction to post the dialog
 * request.
 */
package app.dialog.action;

import androidx.annotation.CallSuper;

import com.dorvira.alyac.event.Event;

import app.actions.SuggestionItem;
import app.dialog.DialogEventType;
import app.event.EventType;
import app.event.ParamKey;

public abstract class BaseDialogHandler extends SuggestionItem {

    // Every dialog handler reports true here.
    public final boolean isDialogItem() {
        return true;
    }

    // Registered on the bus, so the handler receives the ResponseDialog of the dialog it opened.
    @Override
    public boolean isSpecialItem() {
        return true;
    }

    @Override
    public void doStartAction(Event event) {

    }

    @Override
    public void onEvent(Event event) {
        // Needs both a ResponseDialog type and a sender, and the Requester must be this handler's
        // class or a subclass of it, so a response to another handler's dialog is dropped.
        if (event.type == EventType.ResponseDialog && event.hasSender()) {
            if (event.params.get(ParamKey.Requester) != null
                    && getClass().isAssignableFrom((Class) event.params.get(ParamKey.Requester))) {
                dispatchDialogEvent(event);
            }
        }
    }

    public void dispatchDialogEvent(Event event) {
        // A response with no event type is ignored, and unknown types fall to the empty default.
        if (!event.params.containsKey(ParamKey.DialogEventType))
            return;

        DialogEventType eventType = (DialogEventType) event.params.get(ParamKey.DialogEventType);
        switch (eventType) {
            case EVENT_TYPE_BUTTON_POSITIVE:
                onClickPositiveButton(event);
                break;
            case EVENT_TYPE_BUTTON_NEGATIVE:
                onClickNegativeButton(event);
                break;
            case EVENT_TYPE_BUTTON_NEUTRAL:
                onClickNeturalButton(event);
                break;
            case EVENT_TYPE_BUTTON_CLOSE:
                onClickCloseButton(event);
                break;
            case EVENT_TYPE_DISMISS:
                onDismiss(event);
                break;
            default:
                break;
        }
    }

    public abstract void onClickPositiveButton(Event event);

    public abstract void onClickNegativeButton(Event event);

    public abstract void onClickNeturalButton(Event event);

    /**
     * Close and dismiss have empty defaults, so only the three button callbacks must be written.
     */
    public void onClickCloseButton(Event event) {

    }

    /**
     * Overrides must call super, as each subclass here does before its own work.
     */
    @CallSuper
    public void onDismiss(Event event) {
    }
}
