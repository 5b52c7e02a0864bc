/*
 * Connects a WifiListCardViewBinder's fields to views found under a source view and installs the
 * body click listener; unbind reverses both. The constructor fills every field at once, and unbind
 * may run only once afterward.
 */
package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.font.TypefaceTextView;

public class WifiListCardViewBinder_ViewBinding implements Unbinder {
  public WifiListCardViewBinder target;

  public View bodyView;

  @UiThread
  public WifiListCardViewBinder_ViewBinding(final WifiListCardViewBinder target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing or the view has the wrong type; the quoted text
    // names the field in that error.
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.image_view_inner_button_icon, "field 'mIcon'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'mTitle'", TypefaceTextView.class);
    target.mSummary = Utils.findRequiredViewAsType(source, R.id.text_view_summary, "field 'mSummary'", TypefaceTextView.class);
    target.mStatus1 = Utils.findRequiredViewAsType(source, R.id.text_view_status_1, "field 'mStatus1'", TypefaceTextView.class);
    target.mVerticalBar = Utils.findRequiredView(source, R.id.text_view_status_vertical_bar, "field 'mVerticalBar'");
    target.mStatus2 = Utils.findRequiredViewAsType(source, R.id.text_view_status_2, "field 'mStatus2'", TypefaceTextView.class);
    // The description names the click method, so a missing layout_body reports which handler could
    // not be wired.
    view = Utils.findRequiredView(source, R.id.layout_body, "method 'onBodyClicked'");
    // Kept so that unbind can detach the listener later.
    bodyView = view;
    view.setOnClickListener(new WifiListBodyClickListener(target));
  }

  @Override
  @CallSuper
  public void unbind() {
    WifiListCardViewBinder target = this.target;
    // A second unbind fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIcon = null;
    target.mTitle = null;
    target.mSummary = null;
    target.mStatus1 = null;
    target.mVerticalBar = null;
    target.mStatus2 = null;

    // The listener is cleared before the reference is dropped, so the view no longer holds the
    // target.
    bodyView.setOnClickListener(null);
    bodyView = null;
  }
}
