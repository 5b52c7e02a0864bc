package com.dorvira.alyac.user_interface.pages.sub_pages.spam;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that SpamSettingFragment$PreferenceItem$PreferenceViewHolder_ViewBinding attaches; it calls PreferenceViewHolder.onSwitchClick.
 */
public final class SwitchClickListener extends DebouncingOnClickListener {
  public final SpamSettingFragment.PreferenceItem.PreferenceViewHolder target;

  public SwitchClickListener(SpamSettingFragment.PreferenceItem.PreferenceViewHolder target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onSwitchClick();
  }
}
