/*
 * Lets the user send a call-history selveza detection for report or for analysis. bindDialogData
 * loads the record by DialogInfoDBID and sets the icon, texts and labels from its level and the
 * IsSelvezaAnalysis flag, with the positive button disabled. A positive click starts the matching
 * send action with the record and shows the loading overlay. subscribeEvent then waits for the
 * finish event for that record, shows a toast and dismisses. onCreate registers on the toDialog
 * bus and dismiss unregisters, so results arrive only while the dialog is open.
 */
package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.dialog_activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import butterknife.BindView;
import butterknife.OnClick;

import app.util4.DateUtils2;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.ui.custom_views.CheckableImageView;
import com.dorvira.alyac.ui.custom_views.ShapedBackgroundIconView;
import com.dorvira.alyac.ui.font.TypefaceTextView;

import app.alrito.DetectedModel;

import com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.CustomDialog;
import app.dialog.DialogInfo;

import app.history.CallHistoryDb;

import app.event.ParamMap;
import app.event.ParamKey;
import app.event.EventType;

import event.bus.EventTarget;
import event.bus.EventBuses;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.dialog3.DialogType;

import app.toast.ToastUtils;

import app.resource.ResourceUtils;

import app.dialog.action.BaseRequestDialog;

import phone.PhoneFormatter;

import app.model.HtmlUtils;

import app.action.SenderItemType;
/**
 * Confirms sending a detected selveza item for report or analysis. It shows a loading overlay
 * until the result event arrives and then closes.
 */
public class SelvezaSendReportDialog extends CustomDialog {
  public static final int defaultCode = 0;
  /**
   * Loaded by bindDialogData; its id is what subscribeEvent matches results against.
   */
  public DetectedModel detectedItem;
  /**
   * Chooses analysis over report for the titles, button label, send action and success toast.
   */
  public boolean isAnalysis;
  
  @BindView(R.id.image_view_icon)
  ShapedBackgroundIconView mImageIcon;
  @BindView(R.id.loading_frame_container)
  View mLoadContainer;
  
  @BindView(R.id.progress_bar_loading)
  ProgressBar mLoadingProgress;
  
  @BindView(R.id.check_box_policy)
  CheckableImageView mPolicyCheckBox;
  
  @BindView(R.id.text_view_policy_show)
  TypefaceTextView mPolicyTextView;
  @BindView(R.id.view_analysis_bottom_info)
  View mTextAnalysisBottomInfo;
  
  @BindView(R.id.text_view_analysis_info)
  TypefaceTextView mTextAnalysisInfo;
  @BindView(R.id.text_view_phone_number)
  TypefaceTextView mTextPhoneNumber;
  
  @BindView(R.id.text_view_sub_title)
  TypefaceTextView mTextSubTitle;
  @BindView(R.id.text_view_title)
  TypefaceTextView mTextTitle;
  @BindView(R.id.text_view_content)
  TypefaceTextView mTextViewContent;
  @BindView(R.id.text_view_time)
  TypefaceTextView mTextViewTime;
  
  public SelvezaSendReportDialog(Context ctx) {
    super(ctx);
  }
  
  @Override
  public final void bindDialogData(DialogInfo dialogEvent) {
    Event session = dialogEvent.getEvent();
    // The id key is required; without it the else branch throws IllegalArgumentException.
    if (session.params.containsKey(ParamKey.DialogInfoDBID)) {
      detectedItem = CallHistoryDb.getDetectedItem(session.params.getLong(ParamKey.DialogInfoDBID, -1L));

      if (detectedItem == null)
        throw new IllegalArgumentException("empty SmishingDetectedItem");

      isAnalysis = session.params.getBoolean(ParamKey.IsSelvezaAnalysis, false);

      // Level 1 gets the doubt colour and icon, level 2 the danger ones; any other level keeps the
      // icon as the layout sets it.
      if (detectedItem.level.intValue() == 1) {
        mImageIcon.setColor(ResourceUtils.getColor(getContext(), R.color.selveza_doubt_background));
        mImageIcon.setImageDrawable(ResourceUtils.getDrawable(getContext(), R.drawable.ico_cardicon_warning_s));
      } else if (detectedItem.level.intValue() == 2) {
        mImageIcon.setColor(ResourceUtils.getColor(getContext(), R.color.selveza_danger));
        mImageIcon.setImageDrawable(ResourceUtils.getDrawable(getContext(), R.drawable.ico_cardicon_danger_s));
      }
      // The sub-title follows isAnalysis, not the level: analysis uses the doubt text, report the
      // danger text.
      mTextSubTitle.setText(HtmlUtils.fromHtml(((getContext()).getString(((isAnalysis) ? R.string.selveza_dialog_send_report_doubt_sub_title: R.string.selveza_dialog_send_report_danger_sub_title)))));

      mTextTitle.setText((isAnalysis) ? R.string.selveza_dialog_send_analyze : R.string.selveza_dialog_send_report);
      positiveButton.setResTitle((isAnalysis) ? R.string.selveza_dialog_send_analyze_button : R.string.label_ok);

      mTextPhoneNumber.setText(PhoneFormatter.formatForUI(this.detectedItem.phoneNumber, getContext()));
      mTextViewTime.setText(DateUtils2.getBestDateTimePatten(this.detectedItem.time.longValue(), "yyyy.MM.dd aa hh:mm"));
      mTextViewContent.setText(detectedItem.content);
      mTextAnalysisInfo.setVisibility((isAnalysis) ? View.VISIBLE:View.GONE);
      mTextAnalysisBottomInfo.setVisibility((isAnalysis) ? View.VISIBLE:View.GONE);
      // Starts disabled; nothing in this method enables it, and the checkbox listener below is
      // handed this dialog.
      positiveButton.setEnabled(false);
      mPolicyTextView.setText(HtmlUtils.fromHtml(getContext().getString(R.string.selveza_dialog_send_report_policy_show)));
      mPolicyCheckBox.setOnCheckedChangeListener(new PolicyCheckedChangeListener(this));
      // The overlay stays hidden until onClickPositiveButton starts a send.
      mLoadContainer.setVisibility(View.GONE);
      mLoadingProgress.setInterpolator(new FastOutSlowInInterpolator());
    } else {
      throw new IllegalArgumentException();
    }
  }
  
  @Override
  public void dismiss() {
    super.dismiss();
    EventBuses.unregisterBusStop(EventTarget.toDialog, this);
  }
  
  @Override
  public final void onClickPositiveButton() {
    super.onClickPositiveButton();
    // Disabled again so that a second tap cannot start a second send while the first is pending.
    positiveButton.setEnabled(false);
    // The record goes under SelvezaSendReportItem; subscribeEvent reads the same key from the
    // result to match it by id.
    ParamMap params = new ParamMap(getClass());
    params.put(ParamKey.SelvezaSendReportItem, this.detectedItem);
    if (isAnalysis) {
      SenderItemType.SelvezaSendAnalysis.getItem().startAction(new Event(EventType.OnBtnClicked, params));
    } else {
      SenderItemType.SelvezaSendReport.getItem().startAction(new Event(EventType.OnBtnClicked, params));
    }
    mLoadContainer.setVisibility(View.VISIBLE);
    // The overlay and the hidden close icon stay until subscribeEvent dismisses; INVISIBLE keeps
    // the icon's space, so the layout does not shift.
    mCloseImageVIew.setVisibility(View.INVISIBLE);
  }
  
  @Override
  public final void onCreate(Bundle extras) {
    super.onCreate(extras);
    EventBuses.registerBusStop(EventTarget.toDialog, this);
  }
  
  @OnClick({R.id.text_view_policy_show})
  public void onShowPolicy() {
    ParamMap items = new ParamMap(getClass());
    // The agreement text opens as a separate custom agreement dialog in the current activity, with
    // an OK button as its only label.
    items.put(ParamKey.DialogId, DialogType.CUSTOM_AGREEMENT_DIALOG);
    items.put(ParamKey.CustomDialogTitle, getContext().getString(R.string.selveza_agreement_title));
    items.put(ParamKey.CustomDialogMessage, getContext().getString(R.string.selveza_agreement_content));
    items.put(ParamKey.CustomDialogPositiveButton, getContext().getString(R.string.label_ok));
    items.put(ParamKey.DialogShowInCurrentActivity, Boolean.valueOf(true));
    new BaseRequestDialog().startAction(new Event(EventType.OnBtnClicked, items));
  }
  
  @Subscribe(threadMode=ThreadMode.MAIN)
  public void subscribeEvent(Event event) {
    // Only finish events from the two send senders pass. A result for another record id leaves
    // this dialog open with the overlay still up.
    if ((event.equalSenderItemType(SenderItemType.SelvezaSendReport)) || (event.equalSenderItemType(SenderItemType.SelvezaSendAnalysis))) {
      if (event.type != EventType.SelvezaSendReportFinish) {
        if (event.type != EventType.SelvezaSendAnalysisFinish) {
          return;
        }
      }
      DetectedModel reportItem = (DetectedModel) event.params.get(ParamKey.SelvezaSendReportItem);
      if ((reportItem != null) && (reportItem.id == this.detectedItem.id)) {
        // A missing success flag counts as failure. On success, page fragments are told to
        // refresh; either way the dialog dismisses, which also unregisters it.
        if (event.params.getBoolean(ParamKey.SelvezaSendReportSuccess, false)) {
          ToastUtils.showToast(getContext() , (isAnalysis) ? R.string.selveza_dialog_success_send_analyze :R.string.selveza_dialog_success_send_report);
          EventBuses.postTo(EventType.RefreshPageFragment, new ParamMap(getClass()), EventTarget.toPageFragments);
        } else {
          // fail to send..
          ToastUtils.showToast(getContext() , R.string.selveza_dialog_fail_send_report);
        }
        dismiss();
      }
    }
  }
}
