package com.dorvira.alyac.ui.floating;

import android.view.Gravity;
import android.view.WindowManager;

import floating.FloatingSettings;

/**
 * Options for a custom-layout overlay shown by FloatingViewService, under the older field names.
 * It is a FloatingSettings, so the service reads it from the "floating_view_data" extra; apply()
 * copies the older fields onto the ones the service reads.
 */
public class FloatingViewData extends FloatingSettings {

    public int layoutResId;

    public int marginLeft;
    public int marginRight;
    public int marginTop;
    public int marginBottom;

    public boolean cancelable = true;
    public boolean movable = true;

    /** How long the view stays, in ms. */
    public int displayDuration;
    /** Delay before the view shows, in ms. */
    public int showDelay;

    /** A custom-layout overlay: full width, content high, at the bottom of the screen. */
    public static FloatingViewData obtain() {
        FloatingViewData data = new FloatingViewData();
        data.type = FLOATING_TYPE_VIEW;
        data.windowLayoutGravity = Gravity.BOTTOM;
        data.windowLayoutWidth = WindowManager.LayoutParams.MATCH_PARENT;
        data.windowLayoutHeight = WindowManager.LayoutParams.WRAP_CONTENT;
        data.viewWidth = WindowManager.LayoutParams.MATCH_PARENT;
        data.viewHeight = WindowManager.LayoutParams.WRAP_CONTENT;
        data.useDefaultShowAnimationDuration = true;
        data.useDefaultHideAnimationDuration = true;
        return data;
    }

    /** Copies the layout, margins and display time onto the FloatingSettings fields. */
    public FloatingViewData apply() {
        contentViewId = layoutResId;
        layoutLeftMargin = marginLeft;
        layoutRightMargin = marginRight;
        layoutTopMargin = marginTop;
        layoutBottomMargin = marginBottom;
        useDefaultShowDuration = displayDuration <= 0;
        showDuration = displayDuration;
        return this;
    }
}
