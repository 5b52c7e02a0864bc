package com.dorvira.alyac.user_interface.pages.sub_pages.test;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that TestDummyGeneratePageFragment_ViewBinding attaches; it calls TestDummyGeneratePageFragment.onCreateDummy.
 */
public final class CreateDummyClickListener extends DebouncingOnClickListener {
  public final TestDummyGeneratePageFragment target;

  public CreateDummyClickListener(TestDummyGeneratePageFragment target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onCreateDummy();
  }
}
