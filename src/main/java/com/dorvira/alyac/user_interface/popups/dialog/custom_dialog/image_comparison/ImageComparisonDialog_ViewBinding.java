/*
 * Binds a radio group into a dialog whose binding extends the bottom-sheet binding base rather
 * than the dialog base. Only the two-argument constructor exists, so callers must pass the root
 * view to search.
 */
package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.image_comparison;

import android.view.View;

import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.custom_views.RadioNestGroup;
import com.dorvira.alyac.user_interface.popups.bottomsheet_center.CustomBottomSheet_ViewBinding;

public final class ImageComparisonDialog_ViewBinding extends CustomBottomSheet_ViewBinding {
  public ImageComparisonDialog dialog;

  public ImageComparisonDialog_ViewBinding(ImageComparisonDialog dialog, View source) {
    super(dialog, source);
    this.dialog = dialog;

    // Throws if radio_group is missing or is not a RadioNestGroup.
    dialog.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'mRadioGroup'", RadioNestGroup.class);
  }

  @Override
  public void unbind() {
    ImageComparisonDialog dialog = this.dialog;
    if (dialog == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    // Once this is null, a second unbind fails the check above and throws.
    this.dialog = null;

    dialog.mRadioGroup = null;

    super.unbind();
  }
}
