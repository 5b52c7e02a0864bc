package com.dorvira.alyac.user_interface.pages.sub_pages.test;

import android.view.View;

/**
 * Long-click listener that TestFloatingFragment_ViewBinding attaches; it calls TestFloatingFragment.onLongClickFirstScanInvalidate.
 */
public final class FirstScanLongClickListener implements View.OnLongClickListener {
  public final TestFloatingFragment target;

  public FirstScanLongClickListener(TestFloatingFragment target) {
    this.target = target;
  }

  @Override
  public boolean onLongClick(View p0) {
    return target.onLongClickFirstScanInvalidate(p0);
  }
}
