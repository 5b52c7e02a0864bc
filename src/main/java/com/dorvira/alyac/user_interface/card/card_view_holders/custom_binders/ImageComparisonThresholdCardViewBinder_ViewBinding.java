/*
 * Attaches the views of an image comparison threshold card to its binder. There are a summary
 * text, three level labels and a seek bar. The constructor resolves them from source into the
 * target, and unbind() nulls them once. No listeners are set here.
 */
package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;

public final class ImageComparisonThresholdCardViewBinder_ViewBinding implements Unbinder {
  public ImageComparisonThresholdCardViewBinder target;

  public ImageComparisonThresholdCardViewBinder_ViewBinding(
      ImageComparisonThresholdCardViewBinder target, View source) {
    this.target = target;

    // descriptionText reads from the id text_view_summary; the field and id names differ, so this
    // mapping must be kept when renaming either side.
    target.descriptionText = Utils.findRequiredViewAsType(source, R.id.text_view_summary, "field 'descriptionText'", TextView.class);
    target.lowText = Utils.findRequiredViewAsType(source, R.id.text_view_low, "field 'lowText'", TextView.class);
    target.mediumText = Utils.findRequiredViewAsType(source, R.id.text_view_medium, "field 'mediumText'", TextView.class);
    target.highText = Utils.findRequiredViewAsType(source, R.id.text_view_high, "field 'highText'", TextView.class);
    // mSeekbar is the only input widget bound, and this class attaches no change listener to it.
    target.mSeekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'mSeekbar'", SeekBar.class);
  }

  @Override
  public void unbind() {
    ImageComparisonThresholdCardViewBinder target = this.target;
    // Throws on a second unbind(), since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.descriptionText = null;
    target.lowText = null;
    target.mediumText = null;
    target.highText = null;
    target.mSeekbar = null;
  }
}
