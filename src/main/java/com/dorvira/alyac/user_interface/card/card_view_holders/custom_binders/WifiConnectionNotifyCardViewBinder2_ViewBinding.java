/*
 * Binds the Wifi notify card's label, selector layout and type text into the binder and attaches a
 * click listener to the selector. unbind nulls all three fields and detaches the listener, and it
 * works once per instance.
 */
package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;

public final class WifiConnectionNotifyCardViewBinder2_ViewBinding implements Unbinder {
  public WifiConnectionNotifyCardViewBinder2 target;

  /**
   * Plain View reference to the selector, so unbind can remove the listener after target.mSelector
   * has been nulled.
   */
  public View viewSelector;

  public WifiConnectionNotifyCardViewBinder2_ViewBinding(
      final WifiConnectionNotifyCardViewBinder2 target, View source) {
    this.target = target;

    View view;
    target.mLabel = Utils.findRequiredViewAsType(source, R.id.text_view_label, "field 'mLabel'", TextView.class);
    // The selector is fetched first as a plain View. That one reference is cast into mSelector,
    // kept for unbind and given the listener. castView throws if the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.linear_layout_selector, "field 'mSelector' and method 'onClick'");
    target.mSelector = Utils.castView(view, R.id.linear_layout_selector, "field 'mSelector'", LinearLayout.class);
    viewSelector = view;
    view.setOnClickListener(new WifiSelectorClickListener(target));
    target.mType = Utils.findRequiredViewAsType(source, R.id.text_view_selector, "field 'mType'", TextView.class);
  }

  @Override
  public void unbind() {
    WifiConnectionNotifyCardViewBinder2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLabel = null;
    target.mSelector = null;
    target.mType = null;

    viewSelector.setOnClickListener(null);
    viewSelector = null;
  }
}
