/*
 * Binds the content text view of an overlay-permission dialog and releases it on unbind. Because
 * the superclass binds first and unbinds last, this field is set after the base bindings and
 * cleared before them.
 */
package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.overlay;

import android.view.View;

import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.font.TypefaceTextView;
import com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.CustomDialog_ViewBinding;

public final class CaptureOverlayPermissionDialog_ViewBinding extends CustomDialog_ViewBinding {
  public CaptureOverlayPermissionDialog dialog;

  public CaptureOverlayPermissionDialog_ViewBinding(CaptureOverlayPermissionDialog dialog) {
    // The default search root is the window's decor view.
    this(dialog, dialog.getWindow().getDecorView());
  }

  public CaptureOverlayPermissionDialog_ViewBinding(CaptureOverlayPermissionDialog dialog,
      View source) {
    super(dialog, source);
    this.dialog = dialog;

    // The view must be a TypefaceTextView and not just any view at that id, or the typed lookup
    // throws.
    dialog.mContentTextView = Utils.findRequiredViewAsType(source, R.id.text_view_dialog_content, "field 'mContentTextView'", TypefaceTextView.class);
  }

  @Override
  public void unbind() {
    CaptureOverlayPermissionDialog dialog = this.dialog;
    if (dialog == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    this.dialog = null;

    // Dropping the reference lets the dialog's view be collected even if the dialog object lives
    // on.
    dialog.mContentTextView = null;

    super.unbind();
  }
}
