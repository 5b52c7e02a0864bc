package com.dorvira.alyac.user_interface.pages.sub_pages.test;

import android.view.View;
import android.widget.TextView;
import butterknife.internal.Utils;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that IssueMatchedStringTestPageFragment_ViewBinding attaches; it calls IssueMatchedStringTestPageFragment.onNotification.
 */
public final class NotificationListener extends DebouncingOnClickListener {
  public final IssueMatchedStringTestPageFragment target;

  public NotificationListener(IssueMatchedStringTestPageFragment target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onNotification(Utils.castParam(p0, "doClick", 0, "onNotification", 0, TextView.class));
  }
}
