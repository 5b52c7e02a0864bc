/*
 * Binds the five TextView fields of an issue row's ViewHolder to views in its item layout, and
 * clears them again on unbind. The constructor looks each view up by id in source, and the lookup
 * fails if a view is absent or is not a TextView. unbind nulls target first, so a second call
 * throws instead of clearing twice.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.test;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;

public class IssueTestPageFragment$IssueItem$ViewHolder_ViewBinding implements Unbinder {
  public IssueTestPageFragment.IssueItem.ViewHolder target;

  @UiThread
  public IssueTestPageFragment$IssueItem$ViewHolder_ViewBinding(
      IssueTestPageFragment.IssueItem.ViewHolder target, View source) {
    this.target = target;

    // The quoted text names the field only for the error that a failed lookup reports.
    target.issueName = Utils.findRequiredViewAsType(source, R.id.issue_name, "field 'issueName'", TextView.class);
    target.queryId = Utils.findRequiredViewAsType(source, R.id.query_id, "field 'queryId'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.category = Utils.findRequiredViewAsType(source, R.id.category, "field 'category'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IssueTestPageFragment.IssueItem.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.issueName = null;
    target.queryId = null;
    target.status = null;
    target.category = null;
    target.time = null;
  }
}
