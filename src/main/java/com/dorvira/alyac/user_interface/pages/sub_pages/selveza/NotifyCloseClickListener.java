package com.dorvira.alyac.user_interface.pages.sub_pages.selveza;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that SelvezaDetectedHistoryFragment_ViewBinding attaches; it calls SelvezaDetectedHistoryFragment.onNotifyCardClose.
 */
public final class NotifyCloseClickListener extends DebouncingOnClickListener {
  public final SelvezaDetectedHistoryFragment target;

  public NotifyCloseClickListener(SelvezaDetectedHistoryFragment target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onNotifyCardClose();
  }
}
