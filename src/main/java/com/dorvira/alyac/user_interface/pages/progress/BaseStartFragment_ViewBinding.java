/*
 * Connects a BaseStartFragment to its header bar, summary text, Lottie animation, start button and
 * ad layout, and wires the start button to a click listener built from the fragment. The button
 * view is kept so unbind can remove that listener after nulling the fragment's fields.
 */
package com.dorvira.alyac.user_interface.pages.progress;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.dorvira.alyac.R;
import com.dorvira.alyac.advertisement.v2.view.DisplayAdLayout;
import com.dorvira.alyac.ui.custom_views.PrimaryProcessButton;
import com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomHeaderBarLayout;

public class BaseStartFragment_ViewBinding implements Unbinder {
  public BaseStartFragment target;

  public View viewStartButton;

  public BaseStartFragment_ViewBinding(final BaseStartFragment target, View source) {
    this.target = target;

    target.layoutCustomHeaderBar = Utils.findRequiredViewAsType(source, R.id.layout_custom_header_bar, "field 'layoutCustomHeaderBar'", CustomHeaderBarLayout.class);
    target.summaryTextView = Utils.findRequiredViewAsType(source, R.id.start_summary, "field 'summaryTextView'", TextView.class);
    target.startLottieView = Utils.findRequiredViewAsType(source, R.id.start_lottie_view, "field 'startLottieView'", LottieAnimationView.class);
    // Looked up as a plain View first so it can be stored for listener removal; castView then
    // checks that it is a PrimaryProcessButton.
    viewStartButton = Utils.findRequiredView(source, R.id.start_button, "field 'startButtonView' and method 'onStartButtonClick'");
    target.startButtonView = Utils.castView(viewStartButton, R.id.start_button, "field 'startButtonView'", PrimaryProcessButton.class);
    viewStartButton.setOnClickListener(new StartButtonClickListener(target));
    target.displayAdLayout = Utils.findRequiredViewAsType(source, R.id.diaplay_ad_layout, "field 'displayAdLayout'", DisplayAdLayout.class);
  }

  @Override
  public void unbind() {
    BaseStartFragment target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutCustomHeaderBar = null;
    target.summaryTextView = null;
    target.startLottieView = null;
    target.startButtonView = null;
    target.displayAdLayout = null;

    // The listener lives on the view rather than on the fragment, so it is removed separately from
    // the field resets above.
    viewStartButton.setOnClickListener(null);
    viewStartButton = null;
  }
}
