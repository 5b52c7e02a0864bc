/*
 * Attaches click listeners to two required views of a tutorial dialog and detaches them on unbind.
 * No dialog fields are assigned here. Both views are kept in fields because unbind needs them to
 * remove the listeners. The dialog's decor view is the default root.
 */
package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.reward;

import android.view.View;

import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.CustomDialog_ViewBinding;



public final class RewardTutorialDialog_ViewBinding extends CustomDialog_ViewBinding {
  public RewardTutorialDialog dialog;

  /**
   * The tutorial start view, which holds its listener until unbind.
   */
  public View view;

  /**
   * The close button view, which is held for the same reason.
   */
  public View view1;

  public RewardTutorialDialog_ViewBinding(RewardTutorialDialog dialog) {
    this(dialog, dialog.getWindow().getDecorView());
  }

  public RewardTutorialDialog_ViewBinding(final RewardTutorialDialog dialog, View source) {
    super(dialog, source);
    this.dialog = dialog;

    View view;
    view = Utils.findRequiredView(source, R.id.text_view_tutorial_start, "method 'startTutorial'");
    this.view = view;
    view.setOnClickListener(new StartTutorialClickListener(dialog));
    view = Utils.findRequiredView(source, R.id.image_view_close_button, "method 'onClose'");
    this.view1 = view;
    view.setOnClickListener(new CloseButtonClickListener(dialog));
  }

  @Override
  public void unbind() {
    // This reads the field directly, and because the first call nulls it, a second call throws.
    if (dialog == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    dialog = null;

    // The listeners are removed before the references are dropped, so after unbind the views can
    // no longer call into the dialog.
    view.setOnClickListener(null);
    view = null;
    view1.setOnClickListener(null);
    view1 = null;

    super.unbind();
  }
}
