/*
 * Fluent builder that gathers sheet options on top of BottomSheetInfoBuilder and turns them into a
 * CustomBottomSheetInfo. The overridden base setters only call super and return this typed as
 * CustomBottomSheetBuilder, so base and custom setters can be chained in any order. Unset fields
 * keep the defaults below. build copies them into final fields, so setter calls made afterwards do
 * not change an info that is already built.
 */
package app.bottomsheet;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;

import com.dorvira.alyac.event.Event;

import java.util.Collections;
import java.util.List;

import app.actions.ItemProvider;
import app.dialog3.BottomSheetType;
import app.sheetinfo.BottomSheetInfo;
import app.sheetinfo.BottomSheetInfoBuilder;

public class CustomBottomSheetBuilder extends BottomSheetInfoBuilder {
    /**
     * Empty immutable list by default, so a sheet without items gets an empty list rather than
     * null.
     */
    public List<ItemProvider> selectListItems = Collections.emptyList();
    /**
     * Stays null unless set; the setter accepts only classes extending CustomBottomSheet.
     */
    public Class customBottomSheetClass = null;
    public int negativeButtonTextId = 0;
    public int positiveButtonTextId = 0;
    public Event event = null;
    /**
     * Unless told otherwise, sheets dismiss on button clicks, can be cancelled, and scroll their
     * body.
     */
    public boolean autoDismiss = true;
    public boolean cancelable = true;
    public boolean contentScrollAble = true;

    public CustomBottomSheetBuilder(BottomSheetType bottomSheetId) {
        super(bottomSheetId);
    }


    @Override
    public CustomBottomSheetBuilder setBodyResId(@LayoutRes int bodyResId) {
        super.setBodyResId(bodyResId);
        return this;
    }

    @Override
    public CustomBottomSheetBuilder setIconResId(@DrawableRes int iconResId) {
        super.setIconResId(iconResId);
        return this;
    }

    @Override
    public CustomBottomSheetBuilder setLabelResId(@StringRes int labelResId) {
        super.setLabelResId(labelResId);
        return this;
    }

    @Override
    public CustomBottomSheetBuilder setTitleResId(@StringRes int titleResId) {
        super.setTitleResId(titleResId);
        return this;
    }

    @Override
    public CustomBottomSheetBuilder setTitleStyleResId(@StyleRes int titleStyleResId) {
        super.setTitleStyleResId(titleStyleResId);
        return this;
    }

    public CustomBottomSheetBuilder setNegativeButtonTextId(@StringRes int negativeButtonTextId) {
        this.negativeButtonTextId = negativeButtonTextId;
        return this;
    }

    public CustomBottomSheetBuilder setPositiveButtonTextId(@StringRes int positiveButtonTextId) {
        this.positiveButtonTextId = positiveButtonTextId;
        return this;
    }

    public CustomBottomSheetBuilder setEvent(Event event) {
        this.event = event;
        return this;
    }

    public CustomBottomSheetBuilder setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
        return this;
    }

    public CustomBottomSheetBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    /**
     * Stores the caller's list reference as it is; a null argument replaces the empty default with
     * null.
     */
    public CustomBottomSheetBuilder setSelectListItem(List<ItemProvider> selectListItems) {
        this.selectListItems = selectListItems;
        return this;
    }

    public CustomBottomSheetBuilder setCustomBottomSheetClass(Class<? extends CustomBottomSheet> customBottomSheetClass) {
        this.customBottomSheetClass = customBottomSheetClass;
        return this;
    }

    public CustomBottomSheetBuilder setContentScrollAble(boolean scrollable) {
        this.contentScrollAble = scrollable;
        return this;
    }

    @Override
    public CustomBottomSheetInfo build() {
        // The base fields come from the parent build and are joined with the options held here
        // into one custom info.
        BottomSheetInfo info = super.build();
        CustomBottomSheetInfo sheetInfo = new CustomBottomSheetInfo(info, negativeButtonTextId, positiveButtonTextId, selectListItems, customBottomSheetClass, autoDismiss, cancelable, contentScrollAble);
        // The event is passed only when set, because the info's setEvent reads the event's fields
        // and would fail on null.
        if (event != null) {
            sheetInfo.setEvent(event);
        }
        return sheetInfo;
    }
}
