/*
 * Fluent builder for DialogInfo in which each setter stores one setting and returns the builder.
 * build merges the base builder's id, title, body and icon with the button text ids, item list,
 * dialog class and flags set here. The defaults give an auto-dismissing, cancelable, scrollable
 * dialog without a close icon, and a text id of 0 leaves its button unset.
 */
package app.dialog;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;

import com.dorvira.alyac.event.Event;

import app.actions.ItemProvider;
import app.dialog3.DialogType;
import app.dialogbase.DialogBuilder;

import java.util.Collections;
import java.util.List;

public class CustomDialogBuilder extends DialogBuilder {
    public Class customDialogClass = null;
    /**
     * 0 means no button: CustomDialog.init only sets and counts buttons whose text id is non-zero.
     */
    public int negativeButtonTextId = 0;
    public int neutralButtonTextId = 0;
    public int positiveButtonTextId = 0;
    /**
     * The shared immutable empty list is the default when no items are given.
     */
    public List itemActions = Collections.EMPTY_LIST;
    /**
     * Stays null unless setEvent is called; build then leaves the info without an event.
     */
    public Event event = null;
    public boolean autoDismiss = true;
    public boolean cancelable = true;
    public boolean closable = false;
    public boolean borderLessButtonStyle = false;
    public boolean contentScrollAble = true;

    public CustomDialogBuilder(DialogType dialogId) {
        super(dialogId);
    }

    public CustomDialogBuilder setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
        return this;
    }

    public CustomDialogBuilder setBoarderLessButtonStyle(boolean borderLessButtonStyle) {
        this.borderLessButtonStyle = borderLessButtonStyle;
        return this;
    }

    public CustomDialogBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public CustomDialogBuilder setClosable(boolean closable) {
        this.closable = closable;
        return this;
    }

    public CustomDialogBuilder setContentScrollAble(boolean contentScrollAble) {
        this.contentScrollAble = contentScrollAble;
        return this;
    }

    /**
     * The parameter's type bound limits this setter to CustomDialog subclasses, although the field
     * itself is a raw Class.
     */
    public CustomDialogBuilder setCustomDialogClass(Class<? extends CustomDialog> customDialogClass) {
        this.customDialogClass = customDialogClass;
        return this;
    }


    public CustomDialogBuilder setEvent(Event event) {
        this.event = event;
        return this;
    }


    public CustomDialogBuilder setNegativeButtonTextId(@StringRes int negativeButtonTextId) {
        this.negativeButtonTextId = negativeButtonTextId;
        return this;
    }

    public CustomDialogBuilder setNeutralButtonTextId(@StringRes int neutralButtonTextId) {
        this.neutralButtonTextId = neutralButtonTextId;
        return this;
    }


    public CustomDialogBuilder setPositiveButtonTextId(@StringRes int positiveButtonTextId) {
        this.positiveButtonTextId = positiveButtonTextId;
        return this;
    }

    /**
     * Stores the caller's list reference as given.
     */
    public CustomDialogBuilder setSelectListItem(List<ItemProvider> itemActions) {
        this.itemActions = itemActions;
        return this;
    }

    @Override
    public DialogInfo build() {
        // The base build supplies the four shared values that the DialogInfo constructor reads
        // back from it.
        app.dialogbase.DialogInfo super_info = super.build();
        DialogInfo info = new DialogInfo(super_info,
                negativeButtonTextId,
                neutralButtonTextId,
                positiveButtonTextId,
                itemActions,
                customDialogClass,
                autoDismiss,
                cancelable,
                closable,
                borderLessButtonStyle,
                contentScrollAble);

        // The info's setEvent stores a new Event built from this event's type and params.
        if (event != null) {
            info.setEvent(event);
        }
        return info;
    }

    /**
     * These overrides narrow the return type so that chained calls keep the CustomDialogBuilder
     * setters available.
     */
    @Override
    public CustomDialogBuilder setBodyResId(@LayoutRes int bodyResId) {
        super.setBodyResId(bodyResId);
        return this;
    }

    @Override
    public CustomDialogBuilder setIconResId(@DrawableRes int iconResId) {
        super.setIconResId(iconResId);
        return this;
    }

    @Override
    public CustomDialogBuilder setTitleResId(@StringRes int titleResId) {
        super.setTitleResId(titleResId);
        return this;
    }
}
