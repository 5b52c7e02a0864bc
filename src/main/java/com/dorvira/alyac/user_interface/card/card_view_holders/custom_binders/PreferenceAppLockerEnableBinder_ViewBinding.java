/*
 * Binding for PreferenceAppLockerEnableBinder: the constructor fills the four view fields from the
 * card's root and attaches click listeners to the switch and the card body, and both of them name
 * onBodyClicked; unbind clears the fields and both listeners and may run only once.
 */
package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.custom_views.SwitchCompatEx;
import com.dorvira.alyac.ui.font.TypefaceTextView;

import jm.BodyClickListener;
public class PreferenceAppLockerEnableBinder_ViewBinding implements Unbinder {
  public PreferenceAppLockerEnableBinder target;

  public View switchView;

  public View bodyView;

  @UiThread
  public PreferenceAppLockerEnableBinder_ViewBinding(
      final PreferenceAppLockerEnableBinder target, View source) {
    this.target = target;

    View view;
    target.mExpandedRoot = Utils.findRequiredViewAsType(source, R.id.layout_card_expanded_root, "field 'mExpandedRoot'", ViewGroup.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.text_view_custom_title, "field 'mTitle'", TypefaceTextView.class);
    target.mSummary = Utils.findRequiredViewAsType(source, R.id.text_view_custom_summary, "field 'mSummary'", TypefaceTextView.class);
    // The switch is both a field and a click source, so its view is also kept in switchView so
    // unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.switch_custom_button, "field 'mSwitch' and method 'onBodyClicked'");
    target.mSwitch = Utils.castView(view, R.id.switch_custom_button, "field 'mSwitch'", SwitchCompatEx.class);
    switchView = view;
    view.setOnClickListener(new SwitchClickListener(target));
    // The body has no field on the target; bodyView is kept only so unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.layout_custom_body, "method 'onBodyClicked'");
    bodyView = view;
    view.setOnClickListener(new BodyClickListener(target));
  }

  @Override
  @CallSuper
  public void unbind() {
    PreferenceAppLockerEnableBinder target = this.target;
    // A repeated unbind fails here, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mExpandedRoot = null;
    target.mTitle = null;
    target.mSummary = null;
    target.mSwitch = null;

    switchView.setOnClickListener(null);
    switchView = null;
    bodyView.setOnClickListener(null);
    bodyView = null;
  }
}
