package com.dorvira.alyac.user_interface.pages.sub_pages.spam;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that SpamSettingFragment_ViewBinding attaches; it calls SpamSettingFragment.onAddExclusion.
 */
public final class AddExclusionClickListener extends DebouncingOnClickListener {
  public final SpamSettingFragment target;

  public AddExclusionClickListener(SpamSettingFragment target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onAddExclusion(p0);
  }
}
