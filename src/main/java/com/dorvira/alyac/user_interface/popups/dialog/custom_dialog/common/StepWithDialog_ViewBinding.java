/*
 * Binds the step dialog's ViewPager2 field on top of the parent dialog binding and clears it on
 * unbind. The one-argument constructor looks the pager up under the dialog's window decor view.
 */
package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.common;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.CustomDialog_ViewBinding;

public final class StepWithDialog_ViewBinding extends CustomDialog_ViewBinding {
  public StepWithDialog target;

  public StepWithDialog_ViewBinding(StepWithDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public StepWithDialog_ViewBinding(StepWithDialog target, View source) {
    super(target, source);

    this.target = target;

    // The pager must exist under this id with type ViewPager2, otherwise the lookup throws while
    // binding.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.view_pager_dialog, "field 'viewpager'", ViewPager2.class);
  }

  @Override
  public void unbind() {
    StepWithDialog target = this.target;
    // The target reference is dropped before the pager field is cleared, so only the first unbind
    // gets past this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;

    super.unbind();
  }
}
