package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that PreferenceScanCloudBinder_ViewBinding attaches; it calls PreferenceScanCloudBinder.onBodyClicked.
 */
public final class CloudBodyClickListener extends DebouncingOnClickListener {
  public final PreferenceScanCloudBinder target;

  public CloudBodyClickListener(PreferenceScanCloudBinder target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onBodyClicked();
  }
}
