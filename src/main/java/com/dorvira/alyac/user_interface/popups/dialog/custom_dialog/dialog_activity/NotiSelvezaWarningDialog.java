/*
 * Shows one notification selveza detection. bindDialogData loads the record by the id in the
 * dialog bundle, fills the views by level and sends a viewed tracking event. onCreate registers
 * the dialog on the toDialog event bus and dismiss unregisters it; in between, subscribeEvent
 * swaps in updated report results, records white-app changes and handles dismiss requests. The
 * more and positive buttons act on the same record and send a click event named by whether it
 * counts as danger, so bindDialogData must run before any click or event handler.
 */
package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.dialog_activity;

import antivirus.danger.RealTimeEventAction;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.util4.PackageUtils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;

import app.alrito.NotiSelvezaDetectedModel;

import com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.CustomDialog;
import app.dialog.DialogInfo;

import app.history.NotificationHistoryDb;

import app.event.ParamKey;
import app.event.EventType;

import intents.ActionType;
import event.bus.EventTarget;
import event.bus.EventBuses;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.brirazo.SelvezaMenu;

import analytics.AnalyticsEvents;

import app.model.HtmlUtils;

import app.action.SenderItemType;
/**
 * Warning dialog for a selveza message found in a notification. It shows the app and the message
 * and sends view and click tracking events.
 */
public class NotiSelvezaWarningDialog extends CustomDialog {
  /**
   * Bundle key for the history row id that bindDialogData reads from the dialog bundle.
   */
  public static final String EXTRA_SCAN_DETECTED_ID = "EXTRA_SCAN_DETECTED_ID";
  /**
   * Null until bindDialogData loads it; replaced by subscribeEvent when a successful result for
   * the same id arrives.
   */
  public NotiSelvezaDetectedModel detectedItem;
  @BindView(R.id.image_view_icon)
  ImageView mAppIconImageView;
  
  @BindView(R.id.btn_more)
  Button mBtnMore;
  
  @BindView(R.id.text_view_app_name)
  TextView mTextViewAppName;
  
  @BindView(R.id.text_view_content)
  TextView mTextViewContent;
  
  @BindView(R.id.text_view_message)
  TextView mTopMessage;
  
  public NotiSelvezaWarningDialog(Context ctx) {
    super(ctx);
  }
  
  /**
   * Only level 2 counts as danger; every other level takes the warning branch in each caller, so
   * label strings and tracking names are picked by this test alone.
   */
  public final boolean isDanger() {
    return detectedItem.level.intValue() == 2;
  }
  
  public static void sendTrackingEvent(Bundle bundle) {
    // The bundle becomes the tracking event's parameters; every call, whether for a view or a
    // click, starts it with an OnBtnClicked event.
    new RealTimeEventAction(bundle).startAction(new Event(EventType.OnBtnClicked));
  }
  
  @Override
  public final void bindDialogData(DialogInfo dialogEvent) {
    Bundle bundle = (Bundle)dialogEvent.getEvent().params.get(ParamKey.DialogBundleData);
    // Both the bundle and the id key are required; without either, the else branch throws
    // IllegalArgumentException.
    if ((bundle != null) && (bundle.containsKey(EXTRA_SCAN_DETECTED_ID))) {
      resetContentPadding(dialogEvent.isContentScrollAble());
      // containsKey already passed, so -1 comes back only when the stored value is not a long.
      long id = bundle.getLong(EXTRA_SCAN_DETECTED_ID, -1L);
      detectedItem = NotificationHistoryDb.getDetectedItem(id);
      if (detectedItem == null) throw new IllegalArgumentException("empty SmishingDetectedItem");
      String msg;
      if (isDanger()) {
        mTopMessage.setText(HtmlUtils.fromHtml(getContext().getString(R.string.selveza_dialog_danger_label)));
      } else {
        mTopMessage.setText(HtmlUtils.fromHtml(getContext().getString(R.string.selveza_dialog_doubt_label)));
      }
      
      // Drop the last character of the message; fall back to the full text on failure
      try {
        // Example: "Hello!" becomes "Hello". For empty content substring(0, -1) throws, and the
        // catch keeps the empty text.
        msg = detectedItem.content.substring(0, detectedItem.content.length() - 1);
      } catch (Exception e) {
        msg = detectedItem.content;
      }
      
      mTextViewContent.setText(msg);
      mTextViewAppName.setText(detectedItem.appName);
      try {
        // When the package is not installed, the ic_invalid_app image is shown instead, so the
        // dialog still opens.
        mAppIconImageView.setImageDrawable(PackageUtils.getApplicationIcon(getContext(), detectedItem.packageName));
      } catch (PackageManager.NameNotFoundException e) {
        mAppIconImageView.setImageResource(R.drawable.ic_invalid_app);
        e.printStackTrace();
      }
      
      mTextViewAppName.setText(detectedItem.appName);
      if (isDanger()) {
        // Viewed events are sent only after every view is filled, so a throw above sends none.
        sendTrackingEvent(AnalyticsEvents.INSTANCE.getParam("Rt_Sm_Danger_Viewed"));
      } else {
        sendTrackingEvent(AnalyticsEvents.INSTANCE.getParam("Rt_Sm_Warning_Viewed"));
      }
      
    } else {
      throw new IllegalArgumentException();
    }
  }
  
  @Override
  public final void onClickNegativeButton() {
  }
  
  @OnClick({R.id.btn_more})
  public void onClickMore() {
    // The menu gets the current detectedItem, which may already be the updated copy set by
    // subscribeEvent.
    SelvezaMenu.Companion.showMenu(getContext(), bodyView, detectedItem);
    if (isDanger()) {
      sendTrackingEvent(AnalyticsEvents.INSTANCE.getParam("Rt_Sm_Danger_kebab_Clicked"));
    } else {
      sendTrackingEvent(AnalyticsEvents.INSTANCE.getParam("Rt_Sm_Warning_kebab_Clicked"));
    }
  }
  
  @Override
  public final void onClickPositiveButton() {
    // dismiss() here also unregisters from the bus, so results arriving after this click no longer
    // reach this dialog.
    ActionType.ShowNotiSelvezaPage.getItem().startAction(new Event(EventType.OnBtnClicked));
    dismiss();
    if (isDanger()) {
      sendTrackingEvent(AnalyticsEvents.INSTANCE.getParam("Rt_Sm_Danger_Cure_Clicked"));
    } else {
      sendTrackingEvent(AnalyticsEvents.INSTANCE.getParam("Rt_Sm_Warning_Cure_Clicked"));
    }
  }
  
  @Override
  public final void onCreate(Bundle extras) {
    super.onCreate(extras);
    // Registration is what lets subscribeEvent receive events; dismiss() undoes it.
    EventBuses.registerBusStop(EventTarget.toDialog, this);
    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: a full-width window with height fitted to
    // content.
    getWindow().setLayout(-1, -2);
  }
  
  @Override
  public void dismiss() {
    super.dismiss();
    EventBuses.unregisterBusStop(EventTarget.toDialog, this);
  }
  
  public final void onDialogHidden() {
  }
  
  @Override
  public final void onShow(DialogInterface dialog) {
    super.onShow(dialog);
    // The task posted here 500 ms after showing is not in these sources (its body was lost).
  }
  
  @Subscribe(threadMode=ThreadMode.MAIN)
  public void subscribeEvent(Event event) {
    NotiSelvezaDetectedModel reportItem;
    // Passes events from either noti selveza sender, plus white-app changes and dismiss requests
    // from any sender. Example: a SelvezaSendReportFinish from another sender type returns here.
    if (!event.equalSenderItemType(SenderItemType.NotiSelvezaSendReport)
        && !event.equalSenderItemType(SenderItemType.NotiSelvezaSendAnalysis)) {
      if (event.type != EventType.SelvezaWhiteAppChanged) {
        if (event.type != EventType.RequestDismissDialog) {
          return;
        }
      }
    }
    // Both finish types do the same thing: the result replaces detectedItem only when its id
    // matches and the success flag is true; a failed or foreign result leaves it unchanged.
    if (event.type != EventType.SelvezaSendReportFinish) {
      if (event.type != EventType.SelvezaSendAnalysisFinish) {
        if (event.type == EventType.SelvezaWhiteAppChanged) {
          // A missing SelvezaWhiteIsAdded flag reads as false.
          detectedItem.setWhiteApp(event.params.getBoolean(ParamKey.SelvezaWhiteIsAdded, false));
        } else {
          if (event.type == EventType.RequestDismissDialog) {
            dismiss();
          }
        }
        
      } else {
        reportItem = (NotiSelvezaDetectedModel) event.params.get(ParamKey.SelvezaSendReportItem);
        if ((reportItem != null) && (reportItem.id == detectedItem.id) && (event.params.getBoolean(ParamKey.SelvezaSendReportSuccess, false))) {
          detectedItem = reportItem;
        }
      }
    } else {
      reportItem = (NotiSelvezaDetectedModel) event.params.get(ParamKey.SelvezaSendReportItem);
      if ((reportItem != null) && (reportItem.id == detectedItem.id) && (event.params.getBoolean(ParamKey.SelvezaSendReportSuccess, false))) {
        detectedItem = reportItem;
      }
    }
  }
}
