package com.dorvira.alyac.user_interface.popups.notification.floating.items;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that ButtonFloatingItem_ViewBinding attaches; it calls ButtonFloatingItem.onCloseClick.
 */
public final class ButtonFloatingItemCloseClickListener extends DebouncingOnClickListener {
  public final ButtonFloatingItem target;

  public ButtonFloatingItemCloseClickListener(ButtonFloatingItem target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onCloseClick();
  }
}
