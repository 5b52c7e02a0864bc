/*
 * Binds a battery page binder to its layout by letting the base binding resolve the shared views
 * and then attaching a long-click listener to the start button. unbind clears the listener and
 * this binding's references before the base unbind runs.
 */
package com.dorvira.alyac.user_interface.pages.primary_pages.battery;

import android.view.View;

import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.user_interface.pages.primary_pages.BasePrimaryPageViewBinder_ViewBinding;

public final class BatteryPageViewBinder_ViewBinding extends BasePrimaryPageViewBinder_ViewBinding {
  public BatteryPageViewBinder target;

  public View startButtonView;

  public BatteryPageViewBinder_ViewBinding(final BatteryPageViewBinder target, View source) {
    super(target, source);

    this.target = target;

    View view = Utils.findRequiredView(source, R.id.button_item_action_start, "method 'onTestStartButtonLongClicked'");
    startButtonView = view;
    view.setOnLongClickListener(new BatteryTestStartLongClickListener(target));
  }

  @Override
  public void unbind() {
    BatteryPageViewBinder target = this.target;
    // A null target means unbind already ran, so a second call fails here rather than touching a
    // button that was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    startButtonView.setOnLongClickListener(null);
    startButtonView = null;

    super.unbind();
  }
}
