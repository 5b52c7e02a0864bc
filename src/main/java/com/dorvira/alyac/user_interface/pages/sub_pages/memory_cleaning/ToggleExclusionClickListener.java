package com.dorvira.alyac.user_interface.pages.sub_pages.memory_cleaning;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that ProcessCleanerCustomDialog_ViewBinding attaches; it calls ProcessCleanerCustomDialog.onAddExcludeButtonClick.
 */
public final class ToggleExclusionClickListener extends DebouncingOnClickListener {
  public final ProcessCleanerCustomDialog target;

  public ToggleExclusionClickListener(ProcessCleanerCustomDialog target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onAddExcludeButtonClick();
  }
}
