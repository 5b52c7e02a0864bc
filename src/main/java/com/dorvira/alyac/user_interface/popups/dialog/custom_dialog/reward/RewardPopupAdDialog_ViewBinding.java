/*
 * Binds a required ad container view and a required loading progress bar into a reward popup
 * dialog and nulls both on unbind. The window's decor view is the default search root. The
 * superclass binds before these lookups and unbinds after these fields are cleared.
 */
package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.reward;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.advertisement.v2.view.MultiObriVexLayout;
import com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.CustomDialog_ViewBinding;

public final class RewardPopupAdDialog_ViewBinding extends CustomDialog_ViewBinding {
  public RewardPopupAdDialog dialog;

  public RewardPopupAdDialog_ViewBinding(RewardPopupAdDialog dialog) {
    this(dialog, dialog.getWindow().getDecorView());
  }

  public RewardPopupAdDialog_ViewBinding(RewardPopupAdDialog dialog, View source) {
    super(dialog, source);
    this.dialog = dialog;

    // Throws if reward_popup_ad is missing or is not a MultiObriVexLayout.
    dialog.multiAdObriVexLayout = Utils.findRequiredViewAsType(source, R.id.reward_popup_ad, "field 'multiAdObriVexLayout'", MultiObriVexLayout.class);
    // Throws if progress_bar_loading is missing or is not a ProgressBar.
    dialog.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar_loading, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    RewardPopupAdDialog dialog = this.dialog;
    if (dialog == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    // With this set to null, any later unbind throws.
    this.dialog = null;

    dialog.multiAdObriVexLayout = null;
    dialog.progressBar = null;

    super.unbind();
  }
}
