/*
 * Finds the pager and tab layout in the source view and stores them in SelvezaPageFragment's
 * fields; unbind clears the target first, then those two fields.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.selveza;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.custom_views.NonSwipeableViewPager;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds the pager and tab layout of SelvezaPageFragment. A second unbind throws
 * IllegalStateException.
 */
public class SelvezaPageFragment_ViewBinding implements Unbinder {
  public SelvezaPageFragment target;

  @UiThread
  public SelvezaPageFragment_ViewBinding(SelvezaPageFragment target, View source) {
    this.target = target;

    // A view that is missing, or is not of the requested class, makes this lookup throw.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'", NonSwipeableViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelvezaPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first means any later call fails at the null check above.
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;
  }
}
