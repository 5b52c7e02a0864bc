/*
 * Connects the detail fragment to its layout. The constructor finds each view by id in the source
 * view, stores it in the fragment's fields, and gives the three buttons click listeners built
 * around the fragment. The button views are also kept here so that unbind can detach those
 * listeners. unbind nulls every fragment view field and every kept view, and it can run only once
 * per binding.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.selveza;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;

public class SelvezaDetectedHistoryDetailsPageFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means this binding has already been released.
   */
  public SelvezaDetectedHistoryDetailsPageFragment target;

  /**
   * The button views are kept only so unbind can clear their click listeners after the fragment's
   * own fields are nulled.
   */
  public View viewButtonExclude;

  public View viewButtonReport;

  public View viewButtonShare;

  @UiThread
  public SelvezaDetectedHistoryDetailsPageFragment_ViewBinding(
      final SelvezaDetectedHistoryDetailsPageFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has a different type; the
    // quoted text names the field in that error.
    target.mTopIcon = Utils.findRequiredViewAsType(source, R.id.image_view_icon, "field 'mTopIcon'", com.dorvira.alyac.ui.custom_views.ShapedBackgroundIconView.class);
    target.mTextViewPhoneNumber = Utils.findRequiredViewAsType(source, R.id.text_view_phone_number, "field 'mTextViewPhoneNumber'", android.widget.TextView.class);
    target.mTextViewTopInfo = Utils.findRequiredViewAsType(source, R.id.text_view_info, "field 'mTextViewTopInfo'", android.widget.TextView.class);
    target.mTextViewTime = Utils.findRequiredViewAsType(source, R.id.text_view_time, "field 'mTextViewTime'", android.widget.TextView.class);
    target.mTextViewContent = Utils.findRequiredViewAsType(source, R.id.text_view_content, "field 'mTextViewContent'", android.widget.TextView.class);
    target.mTextViewDangerWarning = Utils.findRequiredViewAsType(source, R.id.text_view_danger, "field 'mTextViewDangerWarning'", android.widget.TextView.class);
    target.mTextViewDoubtURLWarning = Utils.findRequiredViewAsType(source, R.id.text_view_doubt_url, "field 'mTextViewDoubtURLWarning'", android.widget.TextView.class);
    target.mTextViewDoubtWordWarning = Utils.findRequiredViewAsType(source, R.id.text_view_doubt_keyword, "field 'mTextViewDoubtWordWarning'", android.widget.TextView.class);
    target.mTextViewDoubtAPKWarning = Utils.findRequiredViewAsType(source, R.id.text_view_doubt_install_apk, "field 'mTextViewDoubtAPKWarning'", android.widget.TextView.class);
    // Buttons are found and then cast in two steps so the same view both fills the fragment field
    // and receives a click listener; the quoted text also names the click method for the error
    // message.
    view = Utils.findRequiredView(source, R.id.button_exclude, "field 'mButtonExclude' and method 'onExclude'");
    target.mButtonExclude = Utils.castView(view, R.id.button_exclude, "field 'mButtonExclude'", com.dorvira.alyac.ui.custom_views.ButtonTypefaceTextView.class);
    viewButtonExclude = view;
    view.setOnClickListener(new ExcludeClickListener(target));
    view = Utils.findRequiredView(source, R.id.button_report, "field 'mButtonReport' and method 'onReport'");
    target.mButtonReport = Utils.castView(view, R.id.button_report, "field 'mButtonReport'", com.dorvira.alyac.ui.custom_views.ButtonTypefaceTextView.class);
    viewButtonReport = view;
    view.setOnClickListener(new ReportClickListener(target));
    view = Utils.findRequiredView(source, R.id.button_share, "field 'mButtonShare' and method 'onShare'");
    target.mButtonShare = Utils.castView(view, R.id.button_share, "field 'mButtonShare'", com.dorvira.alyac.ui.custom_views.ButtonTypefaceTextView.class);
    viewButtonShare = view;
    view.setOnClickListener(new ShareClickListener(target));
    target.mOverKitkatMessageView = Utils.findRequiredViewAsType(source, R.id.linear_layout_kitkat_message_info, "field 'mOverKitkatMessageView'", android.widget.LinearLayout.class);
    target.mSecondKitkatMessage = Utils.findRequiredViewAsType(source, R.id.text_view_second_kitkat_message, "field 'mSecondKitkatMessage'", android.widget.TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelvezaDetectedHistoryDetailsPageFragment target = this.target;
    // A second call throws IllegalStateException because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopIcon = null;
    target.mTextViewPhoneNumber = null;
    target.mTextViewTopInfo = null;
    target.mTextViewTime = null;
    target.mTextViewContent = null;
    target.mTextViewDangerWarning = null;
    target.mTextViewDoubtURLWarning = null;
    target.mTextViewDoubtWordWarning = null;
    target.mTextViewDoubtAPKWarning = null;
    target.mButtonExclude = null;
    target.mButtonReport = null;
    target.mButtonShare = null;
    target.mOverKitkatMessageView = null;
    target.mSecondKitkatMessage = null;

    // Listeners are removed through the kept views because the fragment's button fields are
    // already null at this point.
    viewButtonExclude.setOnClickListener(null);
    viewButtonExclude = null;
    viewButtonReport.setOnClickListener(null);
    viewButtonReport = null;
    viewButtonShare.setOnClickListener(null);
    viewButtonShare = null;
  }
}
