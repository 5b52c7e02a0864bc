/*
 * Binds the relative layout field of the end advertisement dialog on top of the parent dialog
 * binding and clears it again on unbind. The one-argument constructor binds against the dialog's
 * own window, and the two-argument form accepts any source view.
 */
package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.advertisement;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.CustomDialog_ViewBinding;

public final class AdmanagerEndAdvertisementDialog_ViewBinding extends CustomDialog_ViewBinding {
  public AdmanagerEndAdvertisementDialog target;

  public AdmanagerEndAdvertisementDialog_ViewBinding(AdmanagerEndAdvertisementDialog target) {
    // The window's decor view is the root of the dialog's view tree, so every view the dialog
    // inflated can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  public AdmanagerEndAdvertisementDialog_ViewBinding(AdmanagerEndAdvertisementDialog target, View source) {
    super(target, source);

    this.target = target;

    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.relative_layout, "field 'mRelativeLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AdmanagerEndAdvertisementDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only this class's field is nulled here, and the parent unbind then clears the fields it
    // bound.
    target.mRelativeLayout = null;

    super.unbind();
  }
}
