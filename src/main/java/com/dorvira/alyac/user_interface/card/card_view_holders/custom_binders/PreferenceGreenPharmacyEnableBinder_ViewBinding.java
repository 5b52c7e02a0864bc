/*
 * Connects the one button of a PreferenceGreenPharmacyEnableBinder to its layout. The binding
 * attaches no listener, and unbind() nulls the field once.
 */
package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.custom_views.ButtonTypefaceTextView;

public class PreferenceGreenPharmacyEnableBinder_ViewBinding implements Unbinder {
  public PreferenceGreenPharmacyEnableBinder target;

  public PreferenceGreenPharmacyEnableBinder_ViewBinding(PreferenceGreenPharmacyEnableBinder target,
      View source) {
    this.target = target;

    // Throws if the layout has no view with the id button, or if that view is not a
    // ButtonTypefaceTextView.
    target.mUpdateButton = Utils.findRequiredViewAsType(source, R.id.button, "field 'mUpdateButton'", ButtonTypefaceTextView.class);
  }

  @Override
  public void unbind() {
    PreferenceGreenPharmacyEnableBinder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUpdateButton = null;
  }
}
