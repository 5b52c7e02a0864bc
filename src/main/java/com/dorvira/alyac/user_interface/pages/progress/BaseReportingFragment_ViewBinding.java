/*
 * Binds BaseReportingFragment's annotated view fields to the views under the given root and
 * attaches a click listener to the primary process button. unbind undoes both steps. The
 * constructor looks up each view by id, so a missing or mistyped view makes construction fail. The
 * button view is kept in a field of its own so unbind can still reach it after the fragment's
 * fields are nulled.
 */
package com.dorvira.alyac.user_interface.pages.progress;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.dorvira.alyac.R;
import com.dorvira.alyac.advertisement.v2.view.DisplayAdLayout;
import com.dorvira.alyac.ui.custom_views.PrimaryProcessButton;
import com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomBubbleView;
import com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomHeaderBarLayout;

public class BaseReportingFragment_ViewBinding implements Unbinder {
  public BaseReportingFragment target;

  /**
   * Kept separate from target.mPrimaryProcessButton so unbind can remove the listener after that
   * fragment field is set to null.
   */
  public View primaryProcessButtonView;

  @UiThread
  public BaseReportingFragment_ViewBinding(final BaseReportingFragment target, View source) {
    this.target = target;

    target.layoutCustomHeaderBar = Utils.findRequiredViewAsType(source, R.id.layout_custom_header_bar, "field 'layoutCustomHeaderBar'", CustomHeaderBarLayout.class);
    target.mProgressingRange = Utils.findRequiredViewAsType(source, R.id.frame_layout_progressing_range, "field 'mProgressingRange'", ViewGroup.class);
    target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'mTextViewTitle'", TextView.class);
    target.mTextViewSummary = Utils.findRequiredViewAsType(source, R.id.text_view_summary, "field 'mTextViewSummary'", TextView.class);
    target.mTextViewStatus = Utils.findRequiredViewAsType(source, R.id.text_view_status, "field 'mTextViewStatus'", TextView.class);
    target.mAdGuideArea = Utils.findRequiredViewAsType(source, R.id.ad_guide_area, "field 'mAdGuideArea'", CustomBubbleView.class);
    target.mAdGuideImg = Utils.findRequiredViewAsType(source, R.id.ad_guide_img, "field 'mAdGuideImg'", ImageView.class);
    target.mAdGuideTxt = Utils.findRequiredViewAsType(source, R.id.ad_guide_txt, "field 'mAdGuideTxt'", TextView.class);
    // Looked up as a plain View first, so one reference serves both the cast field and the
    // listener setup.
    primaryProcessButtonView = Utils.findRequiredView(source, R.id.primary_process_button, "field 'mPrimaryProcessButton' and method 'onClickBottomButton'");
    target.mPrimaryProcessButton = Utils.castView(primaryProcessButtonView, R.id.primary_process_button, "field 'mPrimaryProcessButton'", PrimaryProcessButton.class);
    primaryProcessButtonView.setOnClickListener(new BottomClickListener(target));
    target.mLottiView = Utils.findRequiredViewAsType(source, R.id.lottie_reporting_top, "field 'mLottiView'", LottieAnimationView.class);
    target.displayAdLayout = Utils.findRequiredViewAsType(source, R.id.diaplay_ad_layout, "field 'displayAdLayout'", DisplayAdLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseReportingFragment target = this.target;
    // The first unbind nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutCustomHeaderBar = null;
    target.mProgressingRange = null;
    target.mTextViewTitle = null;
    target.mTextViewSummary = null;
    target.mTextViewStatus = null;
    target.mAdGuideArea = null;
    target.mAdGuideImg = null;
    target.mAdGuideTxt = null;
    target.mPrimaryProcessButton = null;
    target.mLottiView = null;
    target.displayAdLayout = null;

    // Removing the listener after the fields are cleared stops a late click from reaching a
    // fragment whose views are already null.
    primaryProcessButtonView.setOnClickListener(null);
    primaryProcessButtonView = null;
  }
}
