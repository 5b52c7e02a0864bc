/*
 * Fills the message view field of a SelvezaAgreementDialog after the CustomDialog_ViewBinding
 * superclass has bound the shared dialog fields, and undoes both in unbind.
 */
package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.selveza;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.font.TypefaceTextView;
import com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.CustomDialog_ViewBinding;

public class SelvezaAgreementDialog_ViewBinding extends CustomDialog_ViewBinding {
  public SelvezaAgreementDialog target;

  @UiThread
  public SelvezaAgreementDialog_ViewBinding(SelvezaAgreementDialog target) {
    // With only the dialog given, the search starts at its window's decor view, so the dialog's
    // content must already be set or the required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelvezaAgreementDialog_ViewBinding(SelvezaAgreementDialog target, View source) {
    super(target, source);
    this.target = target;

    target.mContentLongTextView = Utils.findRequiredViewAsType(source, R.id.text_view_custom_dialog_message, "field 'mContentLongTextView'", TypefaceTextView.class);
  }

  @Override
  public void unbind() {
    SelvezaAgreementDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentLongTextView = null;

    // The subclass field is cleared first and the superclass unbind runs last, the reverse of the
    // constructor, which binds the superclass first.
    super.unbind();
  }
}
