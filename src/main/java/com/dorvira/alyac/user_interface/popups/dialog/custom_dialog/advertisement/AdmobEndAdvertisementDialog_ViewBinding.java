/*
 * Binds the relative layout that the AdMob end advertisement dialog loads its ads into, on top of
 * the parent dialog binding. It clears the field again on unbind, before the parent releases its
 * own fields.
 */
package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.advertisement;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.CustomDialog_ViewBinding;

public class AdmobEndAdvertisementDialog_ViewBinding extends CustomDialog_ViewBinding {
  public AdmobEndAdvertisementDialog target;

  public AdmobEndAdvertisementDialog_ViewBinding(AdmobEndAdvertisementDialog target) {
    // The decor view serves as the source, so the lookup searches the whole view tree of the
    // dialog's window.
    this(target, target.getWindow().getDecorView());
  }

  public AdmobEndAdvertisementDialog_ViewBinding(AdmobEndAdvertisementDialog target, View source) {
    super(target, source);

    this.target = target;

    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.relative_layout, "field 'mRelativeLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AdmobEndAdvertisementDialog target = this.target;
    // Only one unbind is allowed, and a second call throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRelativeLayout = null;

    super.unbind();
  }
}
