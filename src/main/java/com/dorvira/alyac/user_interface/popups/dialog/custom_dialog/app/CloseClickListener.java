package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.app;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that DrawerRecommendationDialog_ViewBinding attaches; it calls DrawerRecommendationDialog.onClickClose.
 */
public final class CloseClickListener extends DebouncingOnClickListener {
  public final DrawerRecommendationDialog target;

  public CloseClickListener(DrawerRecommendationDialog target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onClickClose();
  }
}
