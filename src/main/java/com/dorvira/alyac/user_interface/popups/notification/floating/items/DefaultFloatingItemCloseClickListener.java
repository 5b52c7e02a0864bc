package com.dorvira.alyac.user_interface.popups.notification.floating.items;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that DefaultFloatingItem_ViewBinding attaches; it calls DefaultFloatingItem.onCloseClick.
 */
public final class DefaultFloatingItemCloseClickListener extends DebouncingOnClickListener {
  public final DefaultFloatingItem target;

  public DefaultFloatingItemCloseClickListener(DefaultFloatingItem target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onCloseClick();
  }
}
