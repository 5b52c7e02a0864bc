/*
 * Binds the fragment's pager and tab layout fields to views found by id under the given root view,
 * and clears them again on unbind. Each lookup throws if the id is missing or the view has a
 * different type.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.spam;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.custom_views.NonSwipeableViewPager;
import com.google.android.material.tabs.TabLayout;

public class SpamPageFragment_ViewBinding implements Unbinder {
  public SpamPageFragment target;

  public SpamPageFragment_ViewBinding(SpamPageFragment target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'", NonSwipeableViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    SpamPageFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;
  }
}
