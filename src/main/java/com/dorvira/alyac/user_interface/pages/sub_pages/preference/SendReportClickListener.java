package com.dorvira.alyac.user_interface.pages.sub_pages.preference;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that SettingSendReportPageFragment_ViewBinding attaches; it calls SettingSendReportPageFragment.onSendReportClicked.
 */
public final class SendReportClickListener extends DebouncingOnClickListener {
  public final SettingSendReportPageFragment target;

  public SendReportClickListener(SettingSendReportPageFragment target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onSendReportClicked();
  }
}
