/*
 * Binds the single update button of a PreferenceDraleNoDetectedAlarmBinder card. The button is
 * stored on the target as a ButtonTypefaceTextView and receives a click listener built with the
 * target. unbind() clears the field, then the listener and the local view reference.
 */
package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.custom_views.ButtonTypefaceTextView;

public final class PreferenceDraleNoDetectedAlarmBinder_ViewBinding implements Unbinder {
  public PreferenceDraleNoDetectedAlarmBinder target;

  /**
   * Kept separately so that unbind() can detach the listener after the target field is gone.
   */
  public View updateButtonView;

  public PreferenceDraleNoDetectedAlarmBinder_ViewBinding(
      final PreferenceDraleNoDetectedAlarmBinder target, View source) {
    this.target = target;

    // One lookup of R.id.button serves both the field and the click listener.
    updateButtonView = Utils.findRequiredView(source, R.id.button, "field 'mUpdateButton' and method 'onUpdateButton'");
    // castView throws if the button in the layout is not a ButtonTypefaceTextView.
    target.mUpdateButton = Utils.castView(updateButtonView, R.id.button, "field 'mUpdateButton'", ButtonTypefaceTextView.class);
    updateButtonView.setOnClickListener(new UpdateButtonClickListener(target));
  }

  @Override
  public void unbind() {
    PreferenceDraleNoDetectedAlarmBinder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUpdateButton = null;

    // Clearing the listener stops button clicks from reaching the unbound binder.
    updateButtonView.setOnClickListener(null);
    updateButtonView = null;
  }
}
