/*
 * Assigns the two count text views of AppInstalledCountInfoViewBinder and attaches a click
 * listener to each of the two frames, each listener holding the target. All four views are
 * required, so a missing id fails in the constructor. The frame views are kept in fields so that
 * unbind can detach their listeners. unbind runs once: a second call throws IllegalStateException,
 * because target has already been cleared.
 */
package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;



public class AppInstalledCountInfoViewBinder_ViewBinding implements Unbinder {
  public AppInstalledCountInfoViewBinder target;

  /**
   * Both frame references exist only so unbind can remove the listeners from the same views.
   */
  public View totalInstalledAppFrame;

  public View todayInstalledAppFrame;

  @UiThread
  public AppInstalledCountInfoViewBinder_ViewBinding(
      final AppInstalledCountInfoViewBinder target, View source) {
    this.target = target;

    View view;
    target.mTotalInstalledCount = Utils.findRequiredViewAsType(source, R.id.text_view_total_installed_count, "field 'mTotalInstalledCount'", TextView.class);
    target.mTodayInstalledCount = Utils.findRequiredViewAsType(source, R.id.text_view_today_installed_count, "field 'mTodayInstalledCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.total_installed_app_frame, "method 'onClickTotalInstalledAppFrame'");
    totalInstalledAppFrame = view;
    // Each listener holds the target binder, so the frames refer to the binder until unbind clears
    // them.
    view.setOnClickListener(new TotalInstalledFrameListener(
      target));
    view = Utils.findRequiredView(source, R.id.today_installed_app_frame, "method 'onClickTodayInstalledAppFrame'");
    todayInstalledAppFrame = view;
    view.setOnClickListener(new TodayInstalledFrameListener(
      target));
  }

  @Override
  @CallSuper
  public void unbind() {
    AppInstalledCountInfoViewBinder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTotalInstalledCount = null;
    target.mTodayInstalledCount = null;

    // Listeners are cleared before the fields are dropped, so neither frame keeps the binder
    // reachable.
    totalInstalledAppFrame.setOnClickListener(null);
    totalInstalledAppFrame = null;
    todayInstalledAppFrame.setOnClickListener(null);
    todayInstalledAppFrame = null;
  }
}
