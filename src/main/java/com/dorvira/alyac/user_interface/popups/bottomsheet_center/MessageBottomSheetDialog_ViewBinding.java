/*
 * Fills the message dialog's layout and message text fields from views looked up in the source
 * view, and nulls them again on unbind. The parent binding runs first in the constructor and last
 * in unbind, so its views are bound before these and released after them.
 */
package com.dorvira.alyac.user_interface.popups.bottomsheet_center;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.font.TypefaceTextView;

public final class MessageBottomSheetDialog_ViewBinding extends CustomBottomSheet_ViewBinding {
  public MessageBottomSheetDialog target;

  public MessageBottomSheetDialog_ViewBinding(MessageBottomSheetDialog target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException that names this field if the id is
    // missing or has another type, so a layout without these views fails at bind time.
    target.mMessageLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout_custom_message_dialog_content, "field 'mMessageLayout'", LinearLayout.class);
    target.mMessageTextView = Utils.findRequiredViewAsType(source, R.id.text_view_custom_dialog_message, "field 'mMessageTextView'", TypefaceTextView.class);
  }

  @Override
  public void unbind() {
    MessageBottomSheetDialog target = this.target;
    // The first unbind nulls target, so a second call fails here instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMessageLayout = null;
    target.mMessageTextView = null;

    super.unbind();
  }
}
