package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.capture;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that CaptureInduceDialog_ViewBinding attaches; it calls CaptureInduceDialog.onClickCloseImageView.
 */
public final class BlockTypeAction extends DebouncingOnClickListener {
  public final CaptureInduceDialog target;

  public BlockTypeAction(CaptureInduceDialog target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onClickCloseImageView();
  }
}
