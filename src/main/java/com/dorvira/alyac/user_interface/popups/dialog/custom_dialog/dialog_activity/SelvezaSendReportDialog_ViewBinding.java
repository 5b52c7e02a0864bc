/*
 * Looks up each required view of a SelvezaSendReportDialog in a root view and assigns it to the
 * dialog's fields, after the parent binding has bound its own views. The policy text view is kept
 * in policyShowView and given a ShowPolicyTextClickListener built with the dialog. The
 * one-argument constructor uses the dialog window's decor view as root, so the content must
 * already be set. unbind() nulls every field set here, removes the listener and then calls the
 * parent's unbind; it may run only once.
 */
package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.dialog_activity;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.custom_views.CheckableImageView;
import com.dorvira.alyac.ui.custom_views.ShapedBackgroundIconView;
import com.dorvira.alyac.ui.font.TypefaceTextView;
import com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.CustomDialog_ViewBinding;


/**
 * Binds the views of SelvezaSendReportDialog into its fields. Every lookup is required, so a
 * layout missing any of these ids fails while this constructor runs.
 */
public class SelvezaSendReportDialog_ViewBinding extends CustomDialog_ViewBinding {
  /**
   * Held only so unbind can clear the click listener set in the constructor.
   */
  public View policyShowView;
  
  public SelvezaSendReportDialog target;
  
  @UiThread
  public SelvezaSendReportDialog_ViewBinding(final SelvezaSendReportDialog target) {
    // The decor view is the search root, so a view missing from the set content makes the first
    // required lookup throw.
    this(target, target.getWindow().getDecorView());
  }
  
  @UiThread
  public SelvezaSendReportDialog_ViewBinding(final SelvezaSendReportDialog target, final View view) {
    super(target, view);
    this.target = target;
    // Each AsType lookup also checks the view's class, so a layout view of a different type fails
    // here instead of at first use.
    target.mTextTitle = Utils.findRequiredViewAsType(view, R.id.text_view_title, "field 'mTextTitle'", TypefaceTextView.class);
    target.mImageIcon = Utils.findRequiredViewAsType(view, R.id.image_view_icon, "field 'mImageIcon'", ShapedBackgroundIconView.class);
    target.mTextSubTitle = Utils.findRequiredViewAsType(view, R.id.text_view_sub_title, "field 'mTextSubTitle'", TypefaceTextView.class);
    target.mTextPhoneNumber = Utils.findRequiredViewAsType(view, R.id.text_view_phone_number, "field 'mTextPhoneNumber'", TypefaceTextView.class);
    target.mTextViewTime = Utils.findRequiredViewAsType(view, R.id.text_view_time, "field 'mTextViewTime'", TypefaceTextView.class);
    target.mTextViewContent = Utils.findRequiredViewAsType(view, R.id.text_view_content, "field 'mTextViewContent'", TypefaceTextView.class);
    target.mTextAnalysisInfo = Utils.findRequiredViewAsType(view, R.id.text_view_analysis_info, "field 'mTextAnalysisInfo'", TypefaceTextView.class);
    target.mTextAnalysisBottomInfo = Utils.findRequiredView(view, R.id.view_analysis_bottom_info, "field 'mTextAnalysisBottomInfo'");
    target.mPolicyCheckBox = Utils.findRequiredViewAsType(view, R.id.check_box_policy, "field 'mPolicyCheckBox'", CheckableImageView.class);
    // Found as a plain View so the same object becomes both the typed field and the click target.
    View view2 = Utils.findRequiredView(view, R.id.text_view_policy_show, "field 'mPolicyTextView' and method 'onShowPolicy'");
    target.mPolicyTextView = Utils.castView(view2, R.id.text_view_policy_show, "field 'mPolicyTextView'", TypefaceTextView.class);
    this.policyShowView = view2;
    view2.setOnClickListener(new ShowPolicyTextClickListener(target));
    target.mLoadingProgress = Utils.findRequiredViewAsType(view, R.id.progress_bar_loading, "field 'mLoadingProgress'", ProgressBar.class);
    target.mLoadContainer = Utils.findRequiredView(view, R.id.loading_frame_container, "field 'mLoadContainer'");
  }
  
  @Override
  public void unbind() {
    final SelvezaSendReportDialog target = this.target;
    // target is cleared on the next line, so a second call stops at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mTextTitle = null;
    target.mImageIcon = null;
    target.mTextSubTitle = null;
    target.mTextPhoneNumber = null;
    target.mTextViewTime = null;
    target.mTextViewContent = null;
    target.mTextAnalysisInfo = null;
    target.mTextAnalysisBottomInfo = null;
    target.mPolicyCheckBox = null;
    target.mPolicyTextView = null;
    target.mLoadingProgress = null;
    target.mLoadContainer = null;
    // Removing the listener lets the view drop its reference to the dialog held through the
    // listener.
    this.policyShowView.setOnClickListener(null);
    this.policyShowView = null;
    super.unbind();
  }
}
