package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that AntiVirusScanRangeCardViewBinder_ViewBinding attaches; it calls AntiVirusScanRangeCardViewBinder.onClickFiles.
 */
public final class FilesClickListener extends DebouncingOnClickListener {
  public final AntiVirusScanRangeCardViewBinder target;

  public FilesClickListener(AntiVirusScanRangeCardViewBinder target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onClickFiles();
  }
}
