/*
 * Binds the two message text views of RepackageDialog after the superclass binding and clears them
 * before the superclass unbinds. Without an explicit view, the dialog window's decor view is
 * searched, and an absent or mistyped view makes the lookup throw.
 */
package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.app;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.CustomDialog_ViewBinding;

public class RepackageDialog_ViewBinding extends CustomDialog_ViewBinding {
  public RepackageDialog target;

  @UiThread
  public RepackageDialog_ViewBinding(RepackageDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RepackageDialog_ViewBinding(RepackageDialog target, View source) {
    super(target, source);

    this.target = target;

    target.mTopMessage = Utils.findRequiredViewAsType(source, R.id.text_view_message, "field 'mTopMessage'", TextView.class);
    target.mTopSubMessage = Utils.findRequiredViewAsType(source, R.id.text_view_message_sub, "field 'mTopSubMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    RepackageDialog target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopMessage = null;
    target.mTopSubMessage = null;

    super.unbind();
  }
}
