/*
 * Binds a preference row made of a label, a clickable selector area and a selected value text to a
 * PreferenceDetectSelvezaAlarmBinder2. The selector is found once, stored on the target as a
 * LinearLayout, and given a click listener built with the target. unbind() nulls the three fields,
 * then removes that listener.
 */
package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;

public final class PreferenceDetectSelvezaAlarmBinder2_ViewBinding implements Unbinder {
  public PreferenceDetectSelvezaAlarmBinder2 target;

  /**
   * Kept so that unbind() can clear the selector's click listener after the target field is
   * nulled.
   */
  public View selectorView;

  public PreferenceDetectSelvezaAlarmBinder2_ViewBinding(
      final PreferenceDetectSelvezaAlarmBinder2 target, View source) {
    this.target = target;

    target.mLabel = Utils.findRequiredViewAsType(source, R.id.text_view_label, "field 'mLabel'", TextView.class);
    // Found as a plain View so it can both be cast into mSelector and carry the listener; castView
    // throws if the view is not a LinearLayout.
    selectorView = Utils.findRequiredView(source, R.id.linear_layout_selector, "field 'mSelector' and method 'onClick'");
    target.mSelector = Utils.castView(selectorView, R.id.linear_layout_selector, "field 'mSelector'", LinearLayout.class);
    selectorView.setOnClickListener(new DetectSmishingAlarmClickListener(target));
    target.mType = Utils.findRequiredViewAsType(source, R.id.text_view_selector, "field 'mType'", TextView.class);
  }

  @Override
  public void unbind() {
    PreferenceDetectSelvezaAlarmBinder2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLabel = null;
    target.mSelector = null;
    target.mType = null;

    // Run after target is nulled; the view is still reachable through this field.
    selectorView.setOnClickListener(null);
    selectorView = null;
  }
}
