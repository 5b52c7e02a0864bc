/*
 * Fills the five TextView fields of an IssueItem ViewHolder from the row's layout by id, and
 * resets them to null on unbind.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.test;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;

/**
 * One instance per bound row view. After unbind it cannot be reused, because target is null and a
 * second unbind throws.
 */
@SuppressWarnings("unused") public class IssueMatchedStringTestPageFragment$IssueItem$ViewHolder_ViewBinding implements Unbinder {
  public IssueMatchedStringTestPageFragment.IssueItem.ViewHolder target;

  @UiThread
  public IssueMatchedStringTestPageFragment$IssueItem$ViewHolder_ViewBinding(IssueMatchedStringTestPageFragment.IssueItem.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view is not
    // a TextView. In that case the holder's later fields are left unset.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.summary = Utils.findRequiredViewAsType(source, R.id.summary, "field 'summary'", TextView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IssueMatchedStringTestPageFragment.IssueItem.ViewHolder target = this.target;
    // Unbind runs at most once per binding. A second call finds target null and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // All five fields are nulled, so the holder no longer references the row's views.
    target.name = null;
    target.title = null;
    target.status = null;
    target.summary = null;
    target.button = null;
  }
}
