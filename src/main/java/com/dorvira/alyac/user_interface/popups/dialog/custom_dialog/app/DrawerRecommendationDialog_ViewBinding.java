/*
 * Wires the close image of DrawerRecommendationDialog to a click listener built on the dialog, and
 * removes that listener again. The view is held in closeButtonView so unbind can detach it, and
 * the superclass binds first and unbinds last.
 */
package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.app;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.CustomDialog_ViewBinding;

public class DrawerRecommendationDialog_ViewBinding extends CustomDialog_ViewBinding {
  public DrawerRecommendationDialog target;

  public View closeButtonView;

  @UiThread
  public DrawerRecommendationDialog_ViewBinding(DrawerRecommendationDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DrawerRecommendationDialog_ViewBinding(final DrawerRecommendationDialog target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.image_view_close_button, "method 'onClickClose'");
    closeButtonView = view;
    view.setOnClickListener(new CloseClickListener(target));
  }

  @Override
  public void unbind() {
    // Throws on a second unbind because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    closeButtonView.setOnClickListener(null);
    closeButtonView = null;

    super.unbind();
  }
}
