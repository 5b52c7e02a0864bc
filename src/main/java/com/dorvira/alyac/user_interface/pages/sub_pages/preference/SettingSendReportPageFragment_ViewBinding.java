/*
 * Connects SettingSendReportPageFragment to its inflated layout. The constructor looks up each
 * view by id, casts it to the field's type and stores it on the fragment. It also attaches click
 * listeners that forward to the fragment's three click handlers. The views that received listeners
 * are kept, so unbind can null the fragment's fields and detach those listeners.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.preference;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.custom_views.CheckableImageView;
import com.dorvira.alyac.ui.custom_views.PrimaryProcessButton;
import com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomHeaderBarLayout;

public class SettingSendReportPageFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the binding as already released.
   */
  public SettingSendReportPageFragment target;

  /**
   * These three view references exist only so unbind can remove the click listeners set in the
   * constructor.
   */
  public View viewExpandMore;

  public View viewSendReport;

  public View viewPolicyShow;

  @UiThread
  public SettingSendReportPageFragment_ViewBinding(final SettingSendReportPageFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has a
    // different type. A layout mismatch therefore fails at bind time, not later.
    target.layoutCustomHeaderBar = Utils.findRequiredViewAsType(source, R.id.layout_custom_header_bar, "field 'layoutCustomHeaderBar'", CustomHeaderBarLayout.class);
    target.mImageIcon = Utils.findRequiredViewAsType(source, R.id.image_view_icon, "field 'mImageIcon'", ImageView.class);
    target.mTextTargetName = Utils.findRequiredViewAsType(source, R.id.text_view_target_name, "field 'mTextTargetName'", TextView.class);
    target.mTextMalName = Utils.findRequiredViewAsType(source, R.id.text_view_virus_name, "field 'mTextMalName'", TextView.class);
    target.mUserComment = Utils.findRequiredViewAsType(source, R.id.edit_text_user_comment, "field 'mUserComment'", TextView.class);
    target.mPolicyCheckBox = Utils.findRequiredViewAsType(source, R.id.check_box_policy, "field 'mPolicyCheckBox'", CheckableImageView.class);
    // Found and cast in two steps because the same view is both stored in a field and given a
    // click listener.
    view = Utils.findRequiredView(source, R.id.image_expand_more_view, "field 'mExpandView' and method 'onMoreViewClicked'");
    target.mExpandView = Utils.castView(view, R.id.image_expand_more_view, "field 'mExpandView'", ImageView.class);
    viewExpandMore = view;
    view.setOnClickListener(new ExpandMoreClickListener(target));
    view = Utils.findRequiredView(source, R.id.btnSendReport, "field 'mBtnSendReport' and method 'onSendReportClicked'");
    target.mBtnSendReport = Utils.castView(view, R.id.btnSendReport, "field 'mBtnSendReport'", PrimaryProcessButton.class);
    viewSendReport = view;
    view.setOnClickListener(new SendReportClickListener(target));
    target.mPolicyInfo = Utils.findRequiredViewAsType(source, R.id.text_policy_info, "field 'mPolicyInfo'", TextView.class);
    // The policy text has a click handler but no field, so it is only looked up and kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.text_view_policy_show, "method 'onPolicyAgreeClicked'");
    viewPolicyShow = view;
    view.setOnClickListener(new PolicyAgreeClickListener(target));
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingSendReportPageFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutCustomHeaderBar = null;
    target.mImageIcon = null;
    target.mTextTargetName = null;
    target.mTextMalName = null;
    target.mUserComment = null;
    target.mPolicyCheckBox = null;
    target.mExpandView = null;
    target.mBtnSendReport = null;
    target.mPolicyInfo = null;

    // Detaching listeners stops the views from keeping the released fragment reachable through
    // them.
    viewExpandMore.setOnClickListener(null);
    viewExpandMore = null;
    viewSendReport.setOnClickListener(null);
    viewSendReport = null;
    viewPolicyShow.setOnClickListener(null);
    viewPolicyShow = null;
  }
}
