/*
 * Connects a BatteryBrightnessOptimizeCardViewBinder to its layout. It fills the summary field and
 * sets click listeners on the body button and the close button. Both views are kept so unbind can
 * remove the listeners after it clears the target's field; unbind may run only once.
 */
package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.font.TypefaceTextView;

public class BatteryBrightnessOptimizeCardViewBinder_ViewBinding implements Unbinder {
  public BatteryBrightnessOptimizeCardViewBinder target;

  public View buttonView;

  public View closeButton;

  @UiThread
  public BatteryBrightnessOptimizeCardViewBinder_ViewBinding(
      final BatteryBrightnessOptimizeCardViewBinder target, View source) {
    this.target = target;

    View view;
    target.mSummaryTextView = Utils.findRequiredViewAsType(source, R.id.text_view_summary, "field 'mSummaryTextView'", TypefaceTextView.class);
    view = Utils.findRequiredView(source, R.id.frame_layout_button, "method 'onClickButton'");
    // Held here because no target field refers to this view, and unbind must detach its listener.
    buttonView = view;
    view.setOnClickListener(new ButtonClickListener(target));
    view = Utils.findRequiredView(source, R.id.image_button_close, "method 'onClickClose'");
    closeButton = view;
    view.setOnClickListener(new CloseClickListener(target));
  }

  @Override
  @CallSuper
  public void unbind() {
    BatteryBrightnessOptimizeCardViewBinder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the cleanup makes any later unbind call throw.
    this.target = null;

    target.mSummaryTextView = null;

    buttonView.setOnClickListener(null);
    buttonView = null;
    closeButton.setOnClickListener(null);
    closeButton = null;
  }
}
