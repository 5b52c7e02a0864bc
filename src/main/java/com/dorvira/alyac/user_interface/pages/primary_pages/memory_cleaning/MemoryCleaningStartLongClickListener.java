package com.dorvira.alyac.user_interface.pages.primary_pages.memory_cleaning;

import android.view.View;

/**
 * Long-click listener that MemoryCleaningPageViewBinder_ViewBinding attaches; it calls MemoryCleaningPageViewBinder.onStartButtonLongClicked.
 */
public final class MemoryCleaningStartLongClickListener implements View.OnLongClickListener {
  public final MemoryCleaningPageViewBinder target;

  public MemoryCleaningStartLongClickListener(MemoryCleaningPageViewBinder target) {
    this.target = target;
  }

  @Override
  public boolean onLongClick(View p0) {
    return target.onStartButtonLongClicked(p0);
  }
}
