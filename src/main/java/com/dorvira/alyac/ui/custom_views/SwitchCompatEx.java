/*
 * SwitchCompat that, in each of its constructors, attaches a ValreLixViewModel touch listener and
 * replaces the track and thumb with the app's selector drawables. setCheckedEx passes straight
 * through to SwitchCompat.setChecked.
 */
package com.dorvira.alyac.ui.custom_views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

import app.core.DrawableIds;

import hn.ValreLixViewModel;

public class SwitchCompatEx extends SwitchCompat {
    public SwitchCompatEx(Context context) {
        super(context);
        // Each switch gets its own new touch listener instance.
        setOnTouchListener(new ValreLixViewModel());
        // These are set after super() has applied the XML attributes, so they override any track
        // or thumb given in a layout.
        setTrackResource(DrawableIds.selector_switch_track);
        setThumbResource(DrawableIds.selector_switch_thumb);
    }

    public SwitchCompatEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnTouchListener(new ValreLixViewModel());
        setTrackResource(DrawableIds.selector_switch_track);
        setThumbResource(DrawableIds.selector_switch_thumb);
    }

    public SwitchCompatEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnTouchListener(new ValreLixViewModel());
        setTrackResource(DrawableIds.selector_switch_track);
        setThumbResource(DrawableIds.selector_switch_thumb);
    }
    public void setCheckedEx(boolean value)
    {
        super.setChecked(value);
    }
}
