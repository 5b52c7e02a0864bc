package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that PreferenceAppInstallAlarmBinder_ViewBinding attaches; it calls PreferenceAppInstallAlarmBinder.onUpdateButton.
 */
public final class InstallAlarmClickListener extends DebouncingOnClickListener {
  public final PreferenceAppInstallAlarmBinder target;

  public InstallAlarmClickListener(PreferenceAppInstallAlarmBinder target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onUpdateButton();
  }
}
