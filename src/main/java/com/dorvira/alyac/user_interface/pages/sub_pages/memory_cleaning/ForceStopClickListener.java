package com.dorvira.alyac.user_interface.pages.sub_pages.memory_cleaning;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that ProcessCleanerCustomDialog_ViewBinding attaches; it calls ProcessCleanerCustomDialog.onForceStopButtonClick.
 */
public final class ForceStopClickListener extends DebouncingOnClickListener {
  public final ProcessCleanerCustomDialog target;

  public ForceStopClickListener(ProcessCleanerCustomDialog target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onForceStopButtonClick();
  }
}
