/*
 * Binds the message text view of a whitelist dialog on construction and clears it on unbind. The
 * search root is the window's decor view unless one is passed in, and the base binding runs first
 * when binding and last when unbinding.
 */
package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.selveza;

import android.view.View;

import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.font.TypefaceTextView;
import com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.CustomDialog_ViewBinding;

public final class SelvezaWhiteListDialog_ViewBinding extends CustomDialog_ViewBinding {
  public SelvezaWhiteListDialog dialog;

  public SelvezaWhiteListDialog_ViewBinding(SelvezaWhiteListDialog dialog) {
    this(dialog, dialog.getWindow().getDecorView());
  }

  public SelvezaWhiteListDialog_ViewBinding(SelvezaWhiteListDialog dialog, View source) {
    super(dialog, source);
    this.dialog = dialog;

    // The layout must define text_view_custom_dialog_message as a TypefaceTextView, or this lookup
    // throws.
    dialog.mContentTextView = Utils.findRequiredViewAsType(source, R.id.text_view_custom_dialog_message, "field 'mContentTextView'", TypefaceTextView.class);
  }

  @Override
  public void unbind() {
    SelvezaWhiteListDialog dialog = this.dialog;
    if (dialog == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    // Cleared before the field so that a repeat unbind throws.
    this.dialog = null;

    dialog.mContentTextView = null;

    super.unbind();
  }
}
