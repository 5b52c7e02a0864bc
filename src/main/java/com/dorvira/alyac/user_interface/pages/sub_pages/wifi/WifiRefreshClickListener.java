package com.dorvira.alyac.user_interface.pages.sub_pages.wifi;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that WifiListPageFragment_ViewBinding attaches; it calls WifiListPageFragment.onWifiRefreshClick.
 */
public final class WifiRefreshClickListener extends DebouncingOnClickListener {
  public final WifiListPageFragment target;

  public WifiRefreshClickListener(WifiListPageFragment target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onWifiRefreshClick();
  }
}
