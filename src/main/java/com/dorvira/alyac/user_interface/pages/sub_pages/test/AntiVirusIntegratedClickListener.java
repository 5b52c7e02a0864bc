package com.dorvira.alyac.user_interface.pages.sub_pages.test;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that IssueTestPageFragment_ViewBinding attaches; it calls IssueTestPageFragment.onAntiVirusIntegrated.
 */
public final class AntiVirusIntegratedClickListener extends DebouncingOnClickListener {
  public final IssueTestPageFragment target;

  public AntiVirusIntegratedClickListener(IssueTestPageFragment target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onAntiVirusIntegrated();
  }
}
