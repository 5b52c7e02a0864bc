package com.dorvira.alyac.user_interface.pages.sub_pages.test;

import android.view.View;
import androidx.appcompat.widget.SwitchCompat;
import butterknife.internal.Utils;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that IssueTestPageFragment_ViewBinding attaches; it calls IssueTestPageFragment.onSwitchClicked.
 */
public final class ComponentProvider extends DebouncingOnClickListener {
  public final IssueTestPageFragment target;

  public ComponentProvider(IssueTestPageFragment target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onSwitchClicked(Utils.castParam(p0, "doClick", 0, "onSwitchClicked", 0, SwitchCompat.class));
  }
}
