/*
 * Looks up the five child views of CustomBrightnessProgressLayout by id and stores them in its
 * fields, then clears them again on unbind. The one-argument constructor uses the layout itself as
 * the root for the lookups. Each required lookup throws if the id is missing or the view has the
 * wrong type, and the quoted field name goes into that error.
 */
package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.battery.custom;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;

public class CustomBrightnessProgressLayout_ViewBinding implements Unbinder {
    public CustomBrightnessProgressLayout target;

    @UiThread
    public CustomBrightnessProgressLayout_ViewBinding(CustomBrightnessProgressLayout target) {
        this(target, target);
    }

    @UiThread
    public CustomBrightnessProgressLayout_ViewBinding(CustomBrightnessProgressLayout target, View source) {
        this.target = target;

        target.mProgressIconBackground = Utils.findRequiredViewAsType(source, R.id.image_view_brightness_progress_icon_background, "field 'mProgressIconBackground'", ImageView.class);
        target.mProcessInnerIcon = Utils.findRequiredViewAsType(source, R.id.image_view_brightness_progress_inner_icon, "field 'mProcessInnerIcon'", ClippingProgressImageView.class);
        target.mProgressIcon = Utils.findRequiredViewAsType(source, R.id.image_view_brightness_progress_icon, "field 'mProgressIcon'", ImageView.class);
        target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar_brightness_setting, "field 'mSeekBar'", SeekBar.class);
        target.mPercentTextView = Utils.findRequiredViewAsType(source, R.id.text_view_brightness_percent, "field 'mPercentTextView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomBrightnessProgressLayout target = this.target;
        // A second unbind fails loudly instead of passing quietly, so a double release shows up at
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first marks this binding as spent before the layout's fields are nulled.
        this.target = null;

        target.mProgressIconBackground = null;
        target.mProcessInnerIcon = null;
        target.mProgressIcon = null;
        target.mSeekBar = null;
        target.mPercentTextView = null;
    }
}
