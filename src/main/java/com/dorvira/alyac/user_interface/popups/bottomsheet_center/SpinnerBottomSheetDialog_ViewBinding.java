/*
 * Binds the spinner sheet's list and title views and wires the close view to a listener built with
 * the dialog. The class implements Unbinder directly, with no parent binding. Unbind must come
 * after construction and only once, since it nulls target and the close view.
 */
package com.dorvira.alyac.user_interface.popups.bottomsheet_center;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;

import listener.CloseClickListener;

public final class SpinnerBottomSheetDialog_ViewBinding implements Unbinder {
  public SpinnerBottomSheetDialog target;

  /**
   * Kept as a field so unbind can detach the listener that the constructor set on this view.
   */
  public View closeView;

  public SpinnerBottomSheetDialog_ViewBinding(final SpinnerBottomSheetDialog target, View source) {
    this.target = target;

    target.mLvContent = Utils.findRequiredViewAsType(source, R.id.list_view_custom_bottom_sheet_content, "field 'mLvContent'", ListView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.text_view_custom_bottom_sheet_title, "field 'mTvTitle'", TextView.class);
    // findRequiredView throws if the id is absent, and the description naming onClickClose appears
    // in that error message.
    closeView = Utils.findRequiredView(source, R.id.bottom_sheet_close, "method 'onClickClose'");
    closeView.setOnClickListener(new CloseClickListener(target));
  }

  @Override
  public void unbind() {
    SpinnerBottomSheetDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLvContent = null;
    target.mTvTitle = null;

    // The listener is cleared before the reference is dropped, so the view no longer holds the
    // listener built with this dialog.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
