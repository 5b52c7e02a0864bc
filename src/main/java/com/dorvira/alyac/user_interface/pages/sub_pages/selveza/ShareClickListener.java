package com.dorvira.alyac.user_interface.pages.sub_pages.selveza;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that SelvezaDetectedHistoryDetailsPageFragment_ViewBinding attaches; it calls SelvezaDetectedHistoryDetailsPageFragment.onShare.
 */
public final class ShareClickListener extends DebouncingOnClickListener {
  public final SelvezaDetectedHistoryDetailsPageFragment target;

  public ShareClickListener(SelvezaDetectedHistoryDetailsPageFragment target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onShare();
  }
}
