package com.dorvira.alyac.user_interface.popups.bottomsheet_center;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that AntiVirusStartRangeBottomSheetDialog_ViewBinding attaches; it calls AntiVirusStartRangeBottomSheetDialog.onClick.
 */
public final class ApkFileClickListener extends DebouncingOnClickListener {
  public final AntiVirusStartRangeBottomSheetDialog target;

  public ApkFileClickListener(AntiVirusStartRangeBottomSheetDialog target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onClick(p0);
  }
}
