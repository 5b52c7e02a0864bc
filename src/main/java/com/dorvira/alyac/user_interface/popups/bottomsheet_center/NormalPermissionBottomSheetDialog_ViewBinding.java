/*
 * Binds the dialog's single content text view on top of the parent bottom sheet binding and clears
 * it on unbind. The parent constructor runs before the lookup, and the parent unbind runs after
 * the field is nulled.
 */
package com.dorvira.alyac.user_interface.popups.bottomsheet_center;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dorvira.alyac.R;

public final class NormalPermissionBottomSheetDialog_ViewBinding extends CustomBottomSheet_ViewBinding {
  public NormalPermissionBottomSheetDialog target;

  public NormalPermissionBottomSheetDialog_ViewBinding(NormalPermissionBottomSheetDialog target, View source) {
    super(target, source);

    this.target = target;

    target.mContentTextView = Utils.findRequiredViewAsType(source, R.id.text_view_dialog_content, "field 'mContentTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    NormalPermissionBottomSheetDialog target = this.target;
    // A repeated unbind finds target already null and throws, which guards against clearing a
    // dialog twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentTextView = null;

    super.unbind();
  }
}
