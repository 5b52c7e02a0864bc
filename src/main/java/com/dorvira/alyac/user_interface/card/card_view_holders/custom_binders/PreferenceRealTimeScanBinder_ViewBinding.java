/*
 * Connects a PreferenceRealTimeScanBinder to its layout. The constructor looks up the title,
 * summary and switch views by id and stores them in the binder's fields. It also puts click
 * listeners, built around the binder, on the switch and on the card body. unbind reverses all of
 * this.
 */
package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.custom_views.SwitchCompatEx;
import com.dorvira.alyac.ui.font.TypefaceTextView;



public class PreferenceRealTimeScanBinder_ViewBinding implements Unbinder {
  public PreferenceRealTimeScanBinder binder;

  public View switchView;

  public View bodyView;

  @UiThread
  public PreferenceRealTimeScanBinder_ViewBinding(PreferenceRealTimeScanBinder binder,
      View source) {
    this.binder = binder;

    View view;
    binder.mTitle = Utils.findRequiredViewAsType(source, R.id.text_view_custom_title, "field 'mTitle'", TypefaceTextView.class);
    binder.mSummary = Utils.findRequiredViewAsType(source, R.id.text_view_custom_summary, "field 'mSummary'", TypefaceTextView.class);
    // One lookup serves both the mSwitch field and a click listener. If the view is missing, the
    // lookup fails with this description, which names both uses.
    view = Utils.findRequiredView(source, R.id.switch_custom_button, "field 'mSwitch' and method 'onBodyClicked'");
    binder.mSwitch = Utils.castView(view, R.id.switch_custom_button, "field 'mSwitch'", SwitchCompatEx.class);
    switchView = view;
    view.setOnClickListener(new RealTimeSwitchClickListener(binder));
    view = Utils.findRequiredView(source, R.id.layout_custom_body, "method 'onBodyClicked'");
    bodyView = view;
    view.setOnClickListener(new RealTimeBodyClickListener(binder));
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call throws, because binder is already null. The views are kept in switchView and
    // bodyView so their listeners can still be removed after the binder's fields are cleared.
    PreferenceRealTimeScanBinder binder = this.binder;
    if (binder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.binder = null;

    binder.mTitle = null;
    binder.mSummary = null;
    binder.mSwitch = null;

    switchView.setOnClickListener(null);
    switchView = null;
    bodyView.setOnClickListener(null);
    bodyView = null;
  }
}
