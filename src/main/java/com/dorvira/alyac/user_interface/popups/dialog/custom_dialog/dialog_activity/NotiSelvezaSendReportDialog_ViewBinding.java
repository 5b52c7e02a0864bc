/*
 * Looks up each required view of a NotiSelvezaSendReportDialog in a root view, writes it into the
 * dialog's fields, and keeps the policy button view so its click listener can be removed later.
 * The one-argument constructor uses the dialog window's decor view as that root, so the dialog's
 * content must already be set. unbind() may run only once: it clears the fields and the listener,
 * then hands off to the parent binding's unbind.
 */
package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.dialog_activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.custom_views.CheckableImageView;
import com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.CustomDialog_ViewBinding;


/**
 * Binds the views of NotiSelvezaSendReportDialog into its fields and routes policy button clicks
 * to it; unbind() reverses every step.
 */
public class NotiSelvezaSendReportDialog_ViewBinding extends CustomDialog_ViewBinding {
  public View policyShowView;
  public NotiSelvezaSendReportDialog target;
  
  @UiThread
  public NotiSelvezaSendReportDialog_ViewBinding(final NotiSelvezaSendReportDialog target)
  {
    // Delegates with the decor view as the search root; if a required id is not in the content set
    // there, the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }
  
  @UiThread
  public NotiSelvezaSendReportDialog_ViewBinding(final NotiSelvezaSendReportDialog target, final View view) {
    // The parent binding runs first, so its views are bound before any field here.
    super(target, view);
    this.target = target;
    target.mTextTitle = Utils.findRequiredViewAsType(view, R.id.text_view_title, "field 'mTextTitle'", TextView.class);
    target.mTextSubTitle = Utils.findRequiredViewAsType(view, R.id.text_view_sub_title, "field 'mTextSubTitle'", TextView.class);
    target.mPolicyCheckBox = Utils.findRequiredViewAsType(view, R.id.check_box_policy, "field 'mPolicyCheckBox'", CheckableImageView.class);
    // One lookup serves both the typed field and the click listener; the description string only
    // appears in the error thrown when the id is missing.
    View view2 = Utils.findRequiredView(view, R.id.btn_policy_show, "field 'mPolicyShowBtn' and method 'onShowPolicy'");
    target.mPolicyShowBtn = Utils.castView(view2, R.id.btn_policy_show, "field 'mPolicyShowBtn'", ImageView.class);
    this.policyShowView = view2;
    view2.setOnClickListener(new ShowPolicyClickListener(target));
    target.mPolicyContents = Utils.findRequiredViewAsType(view, R.id.text_view_policy_contents, "field 'mPolicyContents'", TextView.class);
    target.mTextAnalysisBottomInfo = Utils.findRequiredView(view, R.id.view_analysis_bottom_info, "field 'mTextAnalysisBottomInfo'");
    target.mLoadingProgress = Utils.findRequiredViewAsType(view, R.id.progress_bar_loading, "field 'mLoadingProgress'", ProgressBar.class);
    target.mLoadContainer = Utils.findRequiredView(view, R.id.loading_frame_container, "field 'mLoadContainer'");
  }
  
  @Override
  public void unbind()
  {
    final NotiSelvezaSendReportDialog target = this.target;
    // target is nulled right after this check, so any second call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mTextTitle = null;
    target.mTextSubTitle = null;
    target.mPolicyCheckBox = null;
    target.mPolicyShowBtn = null;
    target.mPolicyContents = null;
    target.mTextAnalysisBottomInfo = null;
    target.mLoadingProgress = null;
    target.mLoadContainer = null;
    // Removing the listener drops the ShowPolicyClickListener, which holds the dialog, so the view
    // no longer keeps the dialog reachable through it.
    this.policyShowView.setOnClickListener(null);
    this.policyShowView = null;
    super.unbind();
  }
}
