package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.guide;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that OreoShortcutNotificationGuideDialog_ViewBinding attaches; it calls OreoShortcutNotificationGuideDialog.onClickGuideLink.
 */
public final class GuideLinkClickListener extends DebouncingOnClickListener {
  public final OreoShortcutNotificationGuideDialog target;

  public GuideLinkClickListener(OreoShortcutNotificationGuideDialog target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onClickGuideLink();
  }
}
