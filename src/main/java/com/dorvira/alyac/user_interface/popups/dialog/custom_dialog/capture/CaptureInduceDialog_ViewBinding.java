/*
 * Adds click handling for the add and close buttons of CaptureInduceDialog on top of the bindings
 * made by the parent binding class. Both views are kept so unbind can detach their listeners.
 */
package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.capture;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.CustomDialog_ViewBinding;

public final class CaptureInduceDialog_ViewBinding extends CustomDialog_ViewBinding {
  public CaptureInduceDialog target;

  public View addCaptureButton;

  public View closeButton;

  @UiThread
  public CaptureInduceDialog_ViewBinding(CaptureInduceDialog target) {
    // Searches from the dialog window's decor view, so the window must already exist.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CaptureInduceDialog_ViewBinding(final CaptureInduceDialog target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.dialog_capture_add_button, "method 'onClickAddCaptureButton'");
    addCaptureButton = view;
    view.setOnClickListener(new AddCaptureAction(target));
    view = Utils.findRequiredView(source, R.id.dialog_capture_induce_close, "method 'onClickCloseImageView'");
    closeButton = view;
    view.setOnClickListener(new BlockTypeAction(target));
  }

  @Override
  public void unbind() {
    // The order matters: detach this class's listeners first, then let the parent clear its own
    // bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    addCaptureButton.setOnClickListener(null);
    addCaptureButton = null;
    closeButton.setOnClickListener(null);
    closeButton = null;

    super.unbind();
  }
}
