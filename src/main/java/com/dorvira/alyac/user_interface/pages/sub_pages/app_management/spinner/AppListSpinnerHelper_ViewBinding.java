/*
 * Finds the two spinners by id in the given view and stores them in the helper's fields, failing
 * if either is missing or of the wrong type. unbind clears those fields and drops the target, so a
 * second call throws IllegalStateException.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.app_management.spinner;

import android.view.View;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;

public class AppListSpinnerHelper_ViewBinding implements Unbinder {
  private AppListSpinnerHelper target;

  public AppListSpinnerHelper_ViewBinding(AppListSpinnerHelper target, View source) {
    this.target = target;

    target.mMainTypeSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_app_list_type, "field 'mMainTypeSpinner'", Spinner.class);
    target.mSubTypeSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_app_list_filter, "field 'mSubTypeSpinner'", Spinner.class);
  }

  @Override
  public void unbind() {
    AppListSpinnerHelper target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMainTypeSpinner = null;
    target.mSubTypeSpinner = null;
  }
}
