/*
 * Routes bottom-sheet responses to per-button callbacks for actions that show a bottom sheet.
 * onEvent accepts only a ResponseBottomSheet event that has a sender, a BottomSheetEventType param
 * and a Requester param holding a Class that this action's class is assignable from. It then maps
 * the button type through BottomSheetEventTypeMap to the positive, negative, close or dismiss
 * handler. Subclasses must supply the positive and negative handlers, while close and dismiss
 * default to doing nothing.
 */
package app.action2;

import androidx.annotation.CallSuper;

import app.actions.SuggestionItem;
import app.bottomsheet.ButtonEventType;
import app.event.EventType;
import app.event.ParamKey;

import com.dorvira.alyac.event.Event;

public abstract class BottomSheetAction extends SuggestionItem {
    public void onClickCloseButton(Event event) {
    }

    @CallSuper
    public void onDismiss(Event event) {
    }

    @Override
    public final boolean isSpecialItem() {
        return true;
    }

    public abstract void onClickNegativeButton(Event event);

    public abstract void onClickPositiveButton(Event event);

    @Override
    public void doStartAction(Event event) {
    }

    @Override
    public void onEvent(Event event) {
        if (event.type == EventType.ResponseBottomSheet && event.hasSender() && event.params.get(ParamKey.Requester) != null && getClass().isAssignableFrom((Class) event.params.get(ParamKey.Requester)) && event.params.containsKey(ParamKey.BottomSheetEventType)) {
            // The looked-up code is 1 to 4 as filled in by BottomSheetEventTypeMap; an ordinal
            // whose slot was left at 0 matches no branch, so the event is ignored.
            int i = BottomSheetEventTypeMap.$SwitchMap$bottomsheet$ButtonEventType[((ButtonEventType) event.params.get(ParamKey.BottomSheetEventType)).ordinal()];
            if (i == 1) {
                onClickPositiveButton(event);
            } else if (i != 2) {
                if (i == 3) {
                    onClickCloseButton(event);
                } else if (i == 4) {
                    onDismiss(event);
                }
            } else {
                onClickNegativeButton(event);
            }
        }
    }
}
