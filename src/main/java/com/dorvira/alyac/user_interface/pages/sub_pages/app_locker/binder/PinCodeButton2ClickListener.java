package com.dorvira.alyac.user_interface.pages.sub_pages.app_locker.binder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that PinCodeUiBinder_ViewBinding attaches; it calls PinCodeUiBinder.onClickPinCodeButton.
 */
public final class PinCodeButton2ClickListener extends DebouncingOnClickListener {
  public final PinCodeUiBinder target;

  public PinCodeButton2ClickListener(PinCodeUiBinder target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onClickPinCodeButton(p0);
  }
}
