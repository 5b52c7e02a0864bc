/*
 * Binds a label, a clickable selector and a value text to a PreferenceNotEnoughStorageBinder2. The
 * selector view is resolved once, kept here, cast into the target's mSelector and given a click
 * listener built with the target. unbind() nulls the fields and then removes that listener, so it
 * must run once, after construction.
 */
package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;

public final class PreferenceNotEnoughStorageBinder2_ViewBinding implements Unbinder {
  public PreferenceNotEnoughStorageBinder2 target;

  /**
   * Needed by unbind() to reach the selector after mSelector on the target has been cleared.
   */
  public View selectorView;

  public PreferenceNotEnoughStorageBinder2_ViewBinding(
      final PreferenceNotEnoughStorageBinder2 target, View source) {
    this.target = target;

    target.mLabel = Utils.findRequiredViewAsType(source, R.id.text_view_label, "field 'mLabel'", TextView.class);
    // One lookup serves both the field and the listener; castView on the next line throws if the
    // view is not a LinearLayout.
    selectorView = Utils.findRequiredView(source, R.id.linear_layout_selector, "field 'mSelector' and method 'onClick'");
    target.mSelector = Utils.castView(selectorView, R.id.linear_layout_selector, "field 'mSelector'", LinearLayout.class);
    selectorView.setOnClickListener(new NotEnoughStorageClickListener(target));
    target.mType = Utils.findRequiredViewAsType(source, R.id.text_view_selector, "field 'mType'", TextView.class);
  }

  @Override
  public void unbind() {
    PreferenceNotEnoughStorageBinder2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLabel = null;
    target.mSelector = null;
    target.mType = null;

    // Detaching the listener stops clicks from being sent to the unbound target.
    selectorView.setOnClickListener(null);
    selectorView = null;
  }
}
