/*
 * Settings for one CustomDialog: the base id, title, body and icon, plus button text ids, item
 * actions, dialog class and behaviour flags. CustomDialogBuilder creates it and CustomDialog.init
 * reads it. Every field except event is final; event is attached after construction through
 * setEvent.
 */
package app.dialog;

import androidx.annotation.NonNull;

import com.dorvira.alyac.event.Event;

import app.actions.ItemProvider;

import java.util.List;

public final class DialogInfo extends app.dialogbase.DialogInfo {
    public final int negativeButtonTextId;
    public final int neutralButtonTextId;
    public final int positiveButtonTextId;
    /**
     * A raw list; getItemActions hands it out as List<ItemProvider> without checking the element
     * type.
     */
    public final List itemActions;
    public Event event;
    public final Class customDialogClass;
    public final boolean autoDismiss;
    public final boolean cancelable;
    public final boolean closable;
    public final boolean borderLessButtonStyle;
    public final boolean contentScrollAble;

    public Class<? extends CustomDialog> getCustomDialog() {
        return customDialogClass;
    }

    public DialogInfo(app.dialogbase.DialogInfo baseInfo,
                      int negativeButtonTextId,
                      int neutralButtonTextId,
                      int positiveButtonTextId,
                      List itemActions,
                      Class customDialogClass,
                      boolean autoDismiss,
                      boolean cancelable,
                      boolean closable,
                      boolean borderLessButtonStyle,
                      boolean contentScrollAble) {

        // Only the dialog id, title, body and icon are taken from the base info.
        super(baseInfo.getDialogId(),
                baseInfo.getTitleResId(),
                baseInfo.getBodyResId(),
                baseInfo.getIconId());
        this.customDialogClass = customDialogClass;
        this.negativeButtonTextId = negativeButtonTextId;
        this.neutralButtonTextId = neutralButtonTextId;
        this.positiveButtonTextId = positiveButtonTextId;
        this.itemActions = itemActions;
        this.autoDismiss = autoDismiss;
        this.cancelable = cancelable;
        this.closable = closable;
        this.borderLessButtonStyle = borderLessButtonStyle;
        this.contentScrollAble = contentScrollAble;
    }

    public int getNegativeButtonTextId() {
        return negativeButtonTextId;
    }

    public int getNeutralButtonTextId() {
        return neutralButtonTextId;
    }

    public int getPositiveButtonTextId() {
        return positiveButtonTextId;
    }

    public List<ItemProvider> getItemActions() {
        return itemActions;
    }

    public boolean isBoarderLessButtonStyle() {
        return borderLessButtonStyle;
    }
    public boolean isContentScrollAble() {
        return contentScrollAble;
    }


    public Event getEvent() {
        return event;
    }

    /**
     * Stores a new Event made from the given one's type and params, not the given object itself.
     */
    public void setEvent(@NonNull Event event) {
        this.event = new Event(event.type, event.params);
    }

    public boolean isAutoDismiss() {
        return autoDismiss;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public boolean isClosable() {
        return closable;
    }
}
