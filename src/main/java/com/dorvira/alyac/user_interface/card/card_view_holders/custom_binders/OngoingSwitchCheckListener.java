package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders;

import android.widget.CompoundButton;

/**
 * Checked-change listener that PreferenceOngoingBinder_ViewBinding attaches; it calls PreferenceOngoingBinder.onSwtichChanged.
 */
public final class OngoingSwitchCheckListener implements CompoundButton.OnCheckedChangeListener {
  public final PreferenceOngoingBinder target;

  public OngoingSwitchCheckListener(PreferenceOngoingBinder target) {
    this.target = target;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    target.onSwtichChanged();
  }
}
