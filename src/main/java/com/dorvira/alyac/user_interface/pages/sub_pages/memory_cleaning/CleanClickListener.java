package com.dorvira.alyac.user_interface.pages.sub_pages.memory_cleaning;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that ProcessCleanerCustomDialog_ViewBinding attaches; it calls ProcessCleanerCustomDialog.onClickCleanMemory.
 */
public final class CleanClickListener extends DebouncingOnClickListener {
  public final ProcessCleanerCustomDialog target;

  public CleanClickListener(ProcessCleanerCustomDialog target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onClickCleanMemory();
  }
}
