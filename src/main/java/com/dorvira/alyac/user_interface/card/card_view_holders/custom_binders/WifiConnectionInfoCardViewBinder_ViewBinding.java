/*
 * Performs the view binding that `ButterKnife.bind` triggers for
 * `WifiConnectionInfoCardViewBinder`. The constructor looks up each required view by id, casts it
 * to the field's type and assigns it to the target. It also attaches click listeners to four views
 * and keeps those views so that `unbind` can detach them. `unbind` clears the target's view fields
 * and listeners and can succeed only once per binding.
 */
package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.custom_views.CheckableTextView;
import com.dorvira.alyac.ui.custom_views.SwitchCompatEx;

public class WifiConnectionInfoCardViewBinder_ViewBinding implements Unbinder {
  /**
   * Set to null by `unbind`, which uses that null to reject a second call.
   */
  public WifiConnectionInfoCardViewBinder target;

  /**
   * These four views are kept only so that `unbind` can remove their click listeners.
   */
  public View viewWifiToggleSwitch;

  public View viewDisableTitle;

  public View viewWifiGradeGuide;

  public View viewWifiDnsGuide;

  /**
   * Must run on the UI thread. A missing or wrongly typed view makes the ButterKnife lookup throw,
   * and the quoted descriptions name the field or method involved in that error.
   */
  @UiThread
  public WifiConnectionInfoCardViewBinder_ViewBinding(WifiConnectionInfoCardViewBinder target,
      View source) {
    this.target = target;

    View view;
    target.mBodyLinearLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout_body, "field 'mBodyLinearLayout'", LinearLayout.class);
    target.mWifiToggleTextView = Utils.findRequiredViewAsType(source, R.id.text_view_wifi_toggle, "field 'mWifiToggleTextView'", TextView.class);
    // The switch is found once as a plain `View` and then cast, so the same instance is stored in
    // the target, kept here and given the listener.
    view = Utils.findRequiredView(source, R.id.switch_wifi_toggle, "field 'mWifiToggleSwitch' and method 'onWifiToggleButtonClick'");
    target.mWifiToggleSwitch = Utils.castView(view, R.id.switch_wifi_toggle, "field 'mWifiToggleSwitch'", SwitchCompatEx.class);
    viewWifiToggleSwitch = view;
    view.setOnClickListener(new WifiToggleClickListener(target));
    target.mDisableInfoLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout_wifi_disable_info, "field 'mDisableInfoLayout'", ViewGroup.class);
    // The disable title is handled like the switch: one lookup yields both the field and the view
    // that receives a click listener.
    view = Utils.findRequiredView(source, R.id.text_view_disable_title, "field 'mDisableTitleTextView' and method 'onClickDisableButton'");
    target.mDisableTitleTextView = Utils.castView(view, R.id.text_view_disable_title, "field 'mDisableTitleTextView'", TextView.class);
    viewDisableTitle = view;
    view.setOnClickListener(new DisableTitleClickListener(target));
    target.mDisableStatusTextView = Utils.findRequiredViewAsType(source, R.id.text_view_disable_status, "field 'mDisableStatusTextView'", TextView.class);
    target.mConnectedLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout_wifi_connected_info, "field 'mConnectedLayout'", ViewGroup.class);
    // This field is a plain `View`, so it needs no type check.
    target.mContentBody = Utils.findRequiredView(source, R.id.layout_content_body, "field 'mContentBody'");
    target.mWifiSignalLevelIcon = Utils.findRequiredViewAsType(source, R.id.image_view_wifi_signal_level, "field 'mWifiSignalLevelIcon'", ImageView.class);
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'mTitleTextView'", TextView.class);
    target.mSummaryTextView = Utils.findRequiredViewAsType(source, R.id.text_view_summary, "field 'mSummaryTextView'", TextView.class);
    target.mSubInfoSignalLevelTitle = Utils.findRequiredViewAsType(source, R.id.text_view_wifi_sub_info_signal_level_title, "field 'mSubInfoSignalLevelTitle'", CheckableTextView.class);
    target.mSubInfoSignalLevelText = Utils.findRequiredViewAsType(source, R.id.text_view_wifi_sub_info_signal_level_text, "field 'mSubInfoSignalLevelText'", CheckableTextView.class);
    target.mSubInfoSignalLevelPercent = Utils.findRequiredViewAsType(source, R.id.text_view_wifi_sub_info_signal_level_percent, "field 'mSubInfoSignalLevelPercent'", CheckableTextView.class);
    target.mSubInfoSpeedTitle = Utils.findRequiredViewAsType(source, R.id.text_view_wifi_sub_info_speed_title, "field 'mSubInfoSpeedTitle'", CheckableTextView.class);
    target.mSubInfoSpeed = Utils.findRequiredViewAsType(source, R.id.text_view_wifi_sub_info_speed, "field 'mSubInfoSpeed'", CheckableTextView.class);
    target.mSubInfoSecurityTitle = Utils.findRequiredViewAsType(source, R.id.text_view_wifi_sub_info_security_title, "field 'mSubInfoSecurityTitle'", CheckableTextView.class);
    target.mSubInfoSecurityText = Utils.findRequiredViewAsType(source, R.id.text_view_wifi_sub_info_security_text, "field 'mSubInfoSecurityText'", CheckableTextView.class);
    target.mSubInfoSecurityLevel = Utils.findRequiredViewAsType(source, R.id.text_view_wifi_sub_info_security_level, "field 'mSubInfoSecurityLevel'", CheckableTextView.class);
    target.mGradeNotificationLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout_wifi_grade_notification, "field 'mGradeNotificationLayout'", LinearLayout.class);
    target.mDnsNotificationLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout_wifi_dns_notification, "field 'mDnsNotificationLayout'", LinearLayout.class);
    target.mGradeNotificationText = Utils.findRequiredViewAsType(source, R.id.text_view_wifi_grade_notification, "field 'mGradeNotificationText'", TextView.class);
    target.mWifiSubInfoText = Utils.findRequiredViewAsType(source, R.id.text_view_wifi_sub_info, "field 'mWifiSubInfoText'", TextView.class);
    target.mWifiSubInfoLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout_wifi_sub_info, "field 'mWifiSubInfoLayout'", LinearLayout.class);
    // The grade-guide and DNS-guide views have no field in the target; they are looked up only to
    // get a click listener, so this class holds the sole reference to each.
    view = Utils.findRequiredView(source, R.id.text_view_wifi_grade_guide, "method 'onWifiGradeGuide'");
    viewWifiGradeGuide = view;
    view.setOnClickListener(new WifiGradeGuideClickListener(target));
    view = Utils.findRequiredView(source, R.id.text_view_wifi_dns_guide, "method 'onWifiDnsGuide'");
    viewWifiDnsGuide = view;
    view.setOnClickListener(new WifiDnsGuideClickListener(target));
  }

  /**
   * Throws if called twice. `target` is cleared before the fields so that a repeated call fails at
   * once; afterwards every view field in the target is null, so `onBind` and the click handlers
   * must not run on it again.
   */
  @Override
  @CallSuper
  public void unbind() {
    WifiConnectionInfoCardViewBinder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBodyLinearLayout = null;
    target.mWifiToggleTextView = null;
    target.mWifiToggleSwitch = null;
    target.mDisableInfoLayout = null;
    target.mDisableTitleTextView = null;
    target.mDisableStatusTextView = null;
    target.mConnectedLayout = null;
    target.mContentBody = null;
    target.mWifiSignalLevelIcon = null;
    target.mTitleTextView = null;
    target.mSummaryTextView = null;
    target.mSubInfoSignalLevelTitle = null;
    target.mSubInfoSignalLevelText = null;
    target.mSubInfoSignalLevelPercent = null;
    target.mSubInfoSpeedTitle = null;
    target.mSubInfoSpeed = null;
    target.mSubInfoSecurityTitle = null;
    target.mSubInfoSecurityText = null;
    target.mSubInfoSecurityLevel = null;
    target.mGradeNotificationLayout = null;
    target.mDnsNotificationLayout = null;
    target.mGradeNotificationText = null;
    target.mWifiSubInfoText = null;
    target.mWifiSubInfoLayout = null;

    // Listeners are detached before each reference is dropped, so the views no longer call back
    // into the target after unbinding.
    viewWifiToggleSwitch.setOnClickListener(null);
    viewWifiToggleSwitch = null;
    viewDisableTitle.setOnClickListener(null);
    viewDisableTitle = null;
    viewWifiGradeGuide.setOnClickListener(null);
    viewWifiGradeGuide = null;
    viewWifiDnsGuide.setOnClickListener(null);
    viewWifiDnsGuide = null;
  }
}
