/*
 * A Butter Knife binding that fills a dialog's view fields with views found under a root view and
 * empties them again in unbind. The one-argument constructor uses the dialog window's decor view
 * as that root. The superclass binds before this class does its lookups, and it unbinds only after
 * this class has cleared its own fields.
 */
package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.dialog_activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.CustomDialog_ViewBinding;

/**
 * Binds DraleNoShareDialog's two text views by id and clears them on unbind.
 */
public final class DraleNoShareDialog_ViewBinding extends CustomDialog_ViewBinding {
  /**
   * Stays non-null from construction until unbind, which uses a null value here to detect a repeat
   * call.
   */
  public DraleNoShareDialog dialog;

  public DraleNoShareDialog_ViewBinding(DraleNoShareDialog dialog) {
    // The decor view covers the whole window, so the dialog's content must already be set or the
    // required lookups below will throw.
    this(dialog, dialog.getWindow().getDecorView());
  }

  public DraleNoShareDialog_ViewBinding(DraleNoShareDialog dialog, View source) {
    super(dialog, source);
    this.dialog = dialog;

    // Required lookup: a missing id or a view that is not a TextView throws, and the message
    // quotes the field name.
    dialog.mTopMessage = Utils.findRequiredViewAsType(source, R.id.text_view_message, "field 'mTopMessage'", TextView.class);
    dialog.mTextViewContent = Utils.findRequiredViewAsType(source, R.id.text_view_content, "field 'mTextViewContent'", TextView.class);
  }

  @Override
  public void unbind() {
    DraleNoShareDialog dialog = this.dialog;
    if (dialog == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    this.dialog = null;

    dialog.mTopMessage = null;
    dialog.mTextViewContent = null;

    super.unbind();
  }
}
