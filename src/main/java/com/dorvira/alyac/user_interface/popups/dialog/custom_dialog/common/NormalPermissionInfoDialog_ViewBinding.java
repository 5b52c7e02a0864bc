/*
 * Binds the permission info dialog's main and secondary content text views on top of the parent
 * dialog binding and nulls both on unbind. The parent constructor binds first. The parent unbind
 * runs only after this class's fields are cleared, and a second unbind throws.
 */
package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.common;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.CustomDialog_ViewBinding;

public final class NormalPermissionInfoDialog_ViewBinding extends CustomDialog_ViewBinding {
  public NormalPermissionInfoDialog target;

  public NormalPermissionInfoDialog_ViewBinding(NormalPermissionInfoDialog target) {
    // This form takes the dialog's window decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  public NormalPermissionInfoDialog_ViewBinding(NormalPermissionInfoDialog target, View source) {
    super(target, source);

    this.target = target;

    target.mContentTextView = Utils.findRequiredViewAsType(source, R.id.text_view_dialog_content, "field 'mContentTextView'", TextView.class);
    // Both lookups must succeed. A missing or wrongly typed sub-content view throws and leaves the
    // binding unfinished.
    target.mSubContentTextView = Utils.findRequiredViewAsType(source, R.id.text_view_dialog_sub_content, "field 'mSubContentTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    NormalPermissionInfoDialog target = this.target;
    // Nulling target before clearing the fields makes a repeated unbind fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentTextView = null;
    target.mSubContentTextView = null;

    // The parent unbind runs last, so teardown mirrors the constructor in reverse order.
    super.unbind();
  }
}
