package com.dorvira.alyac.user_interface.pages.sub_pages;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that InformationPageFragment_ViewBinding attaches; it calls InformationPageFragment.onClickContacUs.
 */
public final class ContactUsClickListener extends DebouncingOnClickListener {
  public final InformationPageFragment target;

  public ContactUsClickListener(InformationPageFragment target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onClickContacUs();
  }
}
