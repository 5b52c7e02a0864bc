package com.dorvira.alyac.user_interface.pages.sub_pages.selveza.noti;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that NotiSelvezaDetectedHistoryDetailsPageFragment_ViewBinding attaches; it calls NotiSelvezaDetectedHistoryDetailsPageFragment.onShare.
 */
public final class ShareClickListener extends DebouncingOnClickListener {
  public final NotiSelvezaDetectedHistoryDetailsPageFragment target;

  public ShareClickListener(NotiSelvezaDetectedHistoryDetailsPageFragment target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onShare();
  }
}
