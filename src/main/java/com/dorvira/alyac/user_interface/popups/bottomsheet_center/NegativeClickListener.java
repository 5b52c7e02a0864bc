package com.dorvira.alyac.user_interface.popups.bottomsheet_center;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that CustomBottomSheet_ViewBinding attaches; it calls CustomBottomSheet.onClickButton.
 */
public final class NegativeClickListener extends DebouncingOnClickListener {
  public final CustomBottomSheet target;

  public NegativeClickListener(CustomBottomSheet target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onClickButton(p0);
  }
}
