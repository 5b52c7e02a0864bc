package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that PreferenceScanCloudBinder_ViewBinding attaches; it calls PreferenceScanCloudBinder.onBodyClicked.
 */
public final class AppInfoTask extends DebouncingOnClickListener {
  public final PreferenceScanCloudBinder target;

  public AppInfoTask(PreferenceScanCloudBinder target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onBodyClicked();
  }
}
