/*
 * Binds the date text view of a day-header row into its holder's date field, and clears it again
 * on unbind.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.selveza;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;

public class SelvezaDetectedHistoryFragment$SelvezaDetectedDateItem$ViewHolder_ViewBinding implements Unbinder {
  public SelvezaDetectedHistoryFragment.SelvezaDetectedDateItem.ViewHolder target;

  @UiThread
  public SelvezaDetectedHistoryFragment$SelvezaDetectedDateItem$ViewHolder_ViewBinding(
      SelvezaDetectedHistoryFragment.SelvezaDetectedDateItem.ViewHolder target, View source) {
    this.target = target;

    // Throws if the row has no view with this id or that view is not a TextView.
    target.date = Utils.findRequiredViewAsType(source, R.id.text_view_date, "field 'date'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelvezaDetectedHistoryFragment.SelvezaDetectedDateItem.ViewHolder target = this.target;
    // unbind works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.date = null;
  }
}
