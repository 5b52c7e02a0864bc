package com.dorvira.alyac.user_interface.pages.sub_pages.preference;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that PremiumRegistryFragment_ViewBinding attaches; it calls PremiumRegistryFragment.onClickButton.
 */
public final class ButtonClickListener extends DebouncingOnClickListener {
  public final PremiumRegistryFragment target;

  public ButtonClickListener(PremiumRegistryFragment target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onClickButton();
  }
}
