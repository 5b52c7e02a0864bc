package com.dorvira.alyac.user_interface.pages.sub_pages.test;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that TestDummyGeneratePageFragment_ViewBinding attaches; it calls TestDummyGeneratePageFragment.on_create_antivirus_scan_history.
 */
public final class CreateAntivirusScanHistoryClickListener extends DebouncingOnClickListener {
  public final TestDummyGeneratePageFragment target;

  public CreateAntivirusScanHistoryClickListener(TestDummyGeneratePageFragment target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.on_create_antivirus_scan_history();
  }
}
