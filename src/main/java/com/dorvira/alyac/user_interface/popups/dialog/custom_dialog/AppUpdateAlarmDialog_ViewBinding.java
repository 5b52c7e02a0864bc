/*
 * Binds the update dialog's views on top of the base dialog's bindings. The base binding runs
 * first, then the five subclass fields are looked up in the same source view, and unbind clears
 * them before handing off to the base unbind.
 */
package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.custom_views.ShapedBackgroundIconView;
import com.dorvira.alyac.ui.font.TypefaceTextView;

public class AppUpdateAlarmDialog_ViewBinding extends CustomDialog_ViewBinding {
  public AppUpdateAlarmDialog target;

  @UiThread
  public AppUpdateAlarmDialog_ViewBinding(AppUpdateAlarmDialog target) {
    // Without a source view, the dialog window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppUpdateAlarmDialog_ViewBinding(AppUpdateAlarmDialog target, View source) {
    // Base fields and click listeners are bound first, so a missing base view fails before any
    // subclass field is set.
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class, and the
    // message names the field.
    target.mWarningIcon = Utils.findRequiredViewAsType(source, R.id.image_view_warning_icon, "field 'mWarningIcon'", ShapedBackgroundIconView.class);
    target.mUpdateMessageTextView = Utils.findRequiredViewAsType(source, R.id.text_view_app_version_update_message, "field 'mUpdateMessageTextView'", TypefaceTextView.class);
    target.mUpdateContentTextView = Utils.findRequiredViewAsType(source, R.id.text_view_app_version_update_info_message, "field 'mUpdateContentTextView'", TypefaceTextView.class);
    target.mCloseImage = Utils.findRequiredViewAsType(source, R.id.image_view_close, "field 'mCloseImage'", ImageView.class);
    target.mIconImage = Utils.findRequiredViewAsType(source, R.id.image_view_custom_dialog_title_icon, "field 'mIconImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    AppUpdateAlarmDialog target = this.target;
    // A second unbind throws here, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWarningIcon = null;
    target.mUpdateMessageTextView = null;
    target.mUpdateContentTextView = null;
    target.mCloseImage = null;
    target.mIconImage = null;

    // Subclass fields are nulled before the base ones, the reverse of the binding order.
    super.unbind();
  }
}
