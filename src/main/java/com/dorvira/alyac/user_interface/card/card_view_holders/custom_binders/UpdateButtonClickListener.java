package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that PreferenceDraleNoDetectedAlarmBinder_ViewBinding attaches; it calls PreferenceDraleNoDetectedAlarmBinder.onUpdateButton.
 */
public final class UpdateButtonClickListener extends DebouncingOnClickListener {
  public final PreferenceDraleNoDetectedAlarmBinder target;

  public UpdateButtonClickListener(PreferenceDraleNoDetectedAlarmBinder target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onUpdateButton();
  }
}
