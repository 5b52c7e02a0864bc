package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that BatteryModeSystemSettingCardViewBinder_ViewBinding attaches; it calls BatteryModeSystemSettingCardViewBinder.onClick.
 */
public final class SystemSettingBodyClickListener extends DebouncingOnClickListener {
  public final BatteryModeSystemSettingCardViewBinder target;

  public SystemSettingBodyClickListener(BatteryModeSystemSettingCardViewBinder target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onClick();
  }
}
