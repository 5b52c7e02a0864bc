package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.guide;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that OreoShortcutNotificationGuideDialog_ViewBinding attaches; it calls OreoShortcutNotificationGuideDialog.onClickCheckBoxLayout.
 */
public final class CheckBoxLayoutClickListener extends DebouncingOnClickListener {
  public final OreoShortcutNotificationGuideDialog target;

  public CheckBoxLayoutClickListener(OreoShortcutNotificationGuideDialog target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onClickCheckBoxLayout();
  }
}
