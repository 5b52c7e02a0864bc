package com.dorvira.alyac.user_interface.pages.primary_pages.file_cleaning;

import android.view.View;

/**
 * Long-click listener that FileCleaningPageViewBinder_ViewBinding attaches; it calls FileCleaningPageViewBinder.onStartButtonLongClicked.
 */
public final class FileCleaningStartLongClickListener implements View.OnLongClickListener {
  public final FileCleaningPageViewBinder target;

  public FileCleaningStartLongClickListener(FileCleaningPageViewBinder target) {
    this.target = target;
  }

  @Override
  public boolean onLongClick(View p0) {
    return target.onStartButtonLongClicked(p0);
  }
}
