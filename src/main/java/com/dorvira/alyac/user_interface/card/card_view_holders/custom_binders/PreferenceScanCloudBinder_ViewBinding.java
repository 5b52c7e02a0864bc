/*
 * Connects a PreferenceScanCloudBinder to its layout. The constructor finds the title, summary and
 * switch views by id and writes them into the binder. It then sets click listeners, built around
 * the binder, on the switch (AppInfoTask) and on the card body. unbind removes the listeners and
 * clears the fields.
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



public class PreferenceScanCloudBinder_ViewBinding implements Unbinder {
  public PreferenceScanCloudBinder binder;

  public View switchView;

  public View bodyView;

  @UiThread
  public PreferenceScanCloudBinder_ViewBinding(PreferenceScanCloudBinder binder, View source) {
    this.binder = binder;

    View view;
    binder.mTitle = Utils.findRequiredViewAsType(source, R.id.text_view_custom_title, "field 'mTitle'", TypefaceTextView.class);
    binder.mSummary = Utils.findRequiredViewAsType(source, R.id.text_view_custom_summary, "field 'mSummary'", TypefaceTextView.class);
    // The switch view is looked up once for both the mSwitch field and its click listener. The
    // failure description names both uses.
    view = Utils.findRequiredView(source, R.id.switch_custom_button, "field 'mSwitch' and method 'onBodyClicked'");
    binder.mSwitch = Utils.castView(view, R.id.switch_custom_button, "field 'mSwitch'", SwitchCompatEx.class);
    switchView = view;
    view.setOnClickListener(new AppInfoTask(binder));
    view = Utils.findRequiredView(source, R.id.layout_custom_body, "method 'onBodyClicked'");
    bodyView = view;
    view.setOnClickListener(new CloudBodyClickListener(binder));
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling binder before clearing the fields makes a second unbind throw. The stored switchView
    // and bodyView let the listeners be removed afterwards.
    PreferenceScanCloudBinder binder = this.binder;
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
