/*
 * Binds an optional checkbox view into a guide dialog and puts click listeners on two required
 * views. Those two views are kept in fields so that unbind can remove the listeners. With only the
 * dialog given, the search root is the window's decor view. Unbind nulls the dialog reference,
 * then the checkbox field, then detaches both listeners, and finally calls the superclass.
 */
package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.guide;

import android.view.View;

import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.custom_views.CheckableImageView;
import com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.CustomDialog_ViewBinding;



public final class OreoShortcutNotificationGuideDialog_ViewBinding extends CustomDialog_ViewBinding {
  public OreoShortcutNotificationGuideDialog dialog;

  /**
   * The clickable checkbox layout, kept only so that unbind can clear its listener.
   */
  public View view;

  /**
   * The guide link view, kept for the same reason.
   */
  public View view1;

  public OreoShortcutNotificationGuideDialog_ViewBinding(OreoShortcutNotificationGuideDialog dialog) {
    this(dialog, dialog.getWindow().getDecorView());
  }

  public OreoShortcutNotificationGuideDialog_ViewBinding(final OreoShortcutNotificationGuideDialog dialog,
      View source) {
    super(dialog, source);
    this.dialog = dialog;

    View view;
    // Optional lookup: if check_box_use_shortcut is absent, mCheckBox becomes null and the
    // constructor does not fail, so the dialog must handle a null checkbox.
    view = Utils.findOptionalViewAsType(source, R.id.check_box_use_shortcut, "field 'mCheckBox'", CheckableImageView.class);
    dialog.mCheckBox = (CheckableImageView) view;
    // Required lookup: a missing view throws, and the message names the method the click is meant
    // for.
    view = Utils.findRequiredView(source, R.id.linear_layout_check_box, "method 'onClickCheckBoxLayout'");
    this.view = view;
    view.setOnClickListener(new CheckBoxLayoutClickListener(dialog));
    view = Utils.findRequiredView(source, R.id.text_view_oreo_shortcut_guide_link, "method 'onClickGuideLink'");
    this.view1 = view;
    view.setOnClickListener(new GuideLinkClickListener(dialog));
  }

  @Override
  public void unbind() {
    OreoShortcutNotificationGuideDialog dialog = this.dialog;
    if (dialog == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    this.dialog = null;

    dialog.mCheckBox = null;

    view.setOnClickListener(null);
    view = null;
    view1.setOnClickListener(null);
    view1 = null;

    super.unbind();
  }
}
