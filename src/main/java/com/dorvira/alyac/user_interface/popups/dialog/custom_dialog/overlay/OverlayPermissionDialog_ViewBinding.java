/*
 * Assigns the message text view of a permission dialog when the binding is built and nulls it on
 * unbind. The ordering matches the other dialog bindings: the base binding runs first when binding
 * and last when unbinding.
 */
package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.overlay;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.CustomDialog_ViewBinding;

public final class OverlayPermissionDialog_ViewBinding extends CustomDialog_ViewBinding {
  public OverlayPermissionDialog dialog;

  public OverlayPermissionDialog_ViewBinding(OverlayPermissionDialog dialog) {
    this(dialog, dialog.getWindow().getDecorView());
  }

  public OverlayPermissionDialog_ViewBinding(OverlayPermissionDialog dialog, View source) {
    super(dialog, source);
    this.dialog = dialog;

    // The lookup is typed only as TextView, so any TextView subclass at this id is accepted.
    dialog.textViewMessage = Utils.findRequiredViewAsType(source, R.id.text_view_message, "field 'textViewMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    OverlayPermissionDialog dialog = this.dialog;
    if (dialog == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    // This reference is cleared before the field, so a repeat call throws instead of reaching the
    // dialog again.
    this.dialog = null;

    dialog.textViewMessage = null;

    super.unbind();
  }
}
