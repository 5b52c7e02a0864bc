/*
 * Holds everything a CustomBottomSheet reads during init: the base sheet fields copied from a
 * BottomSheetInfo, plus button texts, list items, the sheet class and behaviour flags. Only the
 * event can change after construction, through setEvent.
 */
package app.bottomsheet;

import com.dorvira.alyac.event.Event;

import java.util.List;

import app.actions.ItemProvider;
import app.sheetinfo.BottomSheetInfo;

public final class CustomBottomSheetInfo extends BottomSheetInfo {
    public final int negativeButtonTextId;
    public final int positiveButtonTextId;
    public final List<ItemProvider> itemActions;
    public Event event;
    public final Class customBottomSheet;
    public final boolean autoDismiss;
    public final boolean cancelable;
    public final boolean contentScrollAble;

    public CustomBottomSheetInfo(BottomSheetInfo baseInfo, int negativeButtonTextId, int positiveButtonTextId, List<ItemProvider> itemActions, Class customBottomSheetClass, boolean autoDismiss, boolean cancelable, boolean contentScroll) {
        // Copies the six base values out of baseInfo instead of keeping it, so the base object is
        // not referenced afterwards.
        super(baseInfo.getBottomSheetId(), baseInfo.getTitleResId(), baseInfo.getBodyResId(), baseInfo.getIconId(), baseInfo.getTitleStyleResId(), baseInfo.getLabelResId());
        this.customBottomSheet = customBottomSheetClass;
        this.negativeButtonTextId = negativeButtonTextId;
        this.positiveButtonTextId = positiveButtonTextId;
        this.itemActions = itemActions;
        this.autoDismiss = autoDismiss;
        this.cancelable = cancelable;
        this.contentScrollAble = contentScroll;
    }

    public int getNegativeButtonTextId() {
        return negativeButtonTextId;
    }

    public int getPositiveButtonTextId() {
        return positiveButtonTextId;
    }

    public Event getEvent() {
        return event;
    }

    public void setEvent(Event event) {
        // Wraps the given event's type and params in a new Event, so the info holds its own Event
        // object; reading event.type means null is not accepted.
        this.event = new Event(event.type, event.params);
    }

    /**
     * Returns the class given to the builder, or null when none was set.
     */
    public Class<? extends CustomBottomSheet> getCustomBottomSheet() {
        return customBottomSheet;
    }

    public List<ItemProvider> getItemActions() {
        return itemActions;
    }

    public boolean isAutoDismiss() {
        return autoDismiss;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public boolean isContentScrollAble() {
        return contentScrollAble;
    }

}
