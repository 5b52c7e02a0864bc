/*
 * Binds the content text view of a reward-accumulation dialog and clears it on unbind. Lookups
 * search the window's decor view unless a root is passed in, and the superclass runs its binding
 * first and its unbinding last.
 */
package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.reward;

import android.view.View;

import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.font.TypefaceTextView;
import com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.CustomDialog_ViewBinding;

public final class RewardPlusAccumulateDialog_ViewBinding extends CustomDialog_ViewBinding {
  public RewardPlusAccumulateDialog dialog;

  public RewardPlusAccumulateDialog_ViewBinding(RewardPlusAccumulateDialog dialog) {
    this(dialog, dialog.getWindow().getDecorView());
  }

  public RewardPlusAccumulateDialog_ViewBinding(RewardPlusAccumulateDialog dialog, View source) {
    super(dialog, source);
    this.dialog = dialog;

    // mMessageTextView is filled from the view with id text_view_content, and the error message
    // quotes the field name rather than the id.
    dialog.mMessageTextView = Utils.findRequiredViewAsType(source, R.id.text_view_content, "field 'mMessageTextView'", TypefaceTextView.class);
  }

  @Override
  public void unbind() {
    RewardPlusAccumulateDialog dialog = this.dialog;
    if (dialog == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    // Nulling this first means a second unbind throws and leaves the dialog alone.
    this.dialog = null;

    dialog.mMessageTextView = null;

    super.unbind();
  }
}
