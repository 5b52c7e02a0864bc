package com.dorvira.alyac.user_interface.pages.primary_pages.messenger_cleaning;

import android.view.View;

/**
 * Long-click listener that MessengerPageViewBinder_ViewBinding attaches; it calls MessengerPageViewBinder.onStartButtonLongClicked.
 */
public final class MessengerStartLongClickListener implements View.OnLongClickListener {
  public final MessengerPageViewBinder target;

  public MessengerStartLongClickListener(MessengerPageViewBinder target) {
    this.target = target;
  }

  @Override
  public boolean onLongClick(View p0) {
    return target.onStartButtonLongClicked(p0);
  }
}
