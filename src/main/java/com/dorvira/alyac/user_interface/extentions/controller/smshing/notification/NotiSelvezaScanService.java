/*
 * Scans the text of each incoming notification for smishing with the shared SelvezaEngine, records
 * hits in notification history, may show a warning dialog and sends analytics. onHandleIntent
 * drives the flow: it reads the NotificationModel extra, collects URLs, drops a bare phone-number
 * title for the default SMS app, then acts on the engine's check result. The two nested ActionItem
 * classes build their analytics from the engine's last scan result, so they are only meaningful
 * right after checkNotification has run. showSelvezaWarning is reached only from a detection
 * branch, with the id of the new history row.
 */
package com.dorvira.alyac.user_interface.extentions.controller.smshing.notification;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Telephony;
import android.text.TextUtils;
import android.util.Patterns;

import androidx.annotation.Nullable;

import app.actions.ActionItem;
import app.dialog3.DialogType;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.history.NotificationHistoryDb;
import app.notify.CollectibleChecker;
import app.prefs.SelvezaPref;
import app.selveza.DetectionResult;
import app.selveza.UrlUtils;
import quarorex.SelvezaEngine;
import app.alrito.NotiSelvezaDetectedModel;
import app.statistics.url.UrlCollector;
import app.util4.PermissionUtils;
import analytics.ActionAnnotation;
import analytics.AnalyticsEvents;
import analytics.FirebaseEvent;
import collect.FailCollector;
import event.bus.EventBuses;
import event.bus.EventTarget;
import app.dispatch5.TaskDispatcher;

import com.dorvira.alyac.data.NotificationModel;
import com.dorvira.alyac.event.Event;

import java.lang.annotation.Annotation;
import java.util.Arrays;

public class NotiSelvezaScanService extends IntentService {

  /**
   * Intent extra key for the parcelable NotificationModel. An intent without it is ignored.
   */
  public static final String EXTRA_NOTIFICATION_MODEL = "EXTRA_NOTIFICATION_MODEL";

  public NotiSelvezaScanService() {
    // IntentService handles queued intents one at a time on a worker thread named after this
    // class.
    super(NotiSelvezaScanService.class.getSimpleName());

  }

  /**
   * On Android Q and later without overlay permission, no dialog is requested. A TaskDispatcher is
   * posted to the main thread instead, because this runs on the worker thread. Otherwise the
   * dialog center is asked for the warning dialog, with the history row id in its bundle, allowing
   * several dialogs at once and keeping it in history.
   */
  public final void showSelvezaWarning(long scanDetectedId) {
    if (PermissionUtils.isOverQAndCanNotDrawOverlay(this)) {
      new Handler(getMainLooper()).post(new TaskDispatcher(this, 26));

      return;
    }

    Bundle data = new Bundle();
    data.putLong("EXTRA_SCAN_DETECTED_ID", scanDetectedId);

    ParamMap params = new ParamMap(getClass());
    params.put(ParamKey.DialogId, DialogType.SMISING_NOTI_WARNING);
    params.put(ParamKey.DialogBundleData, data);
    params.put(ParamKey.IsActivityDialogShowMultiDialog, true);
    params.put(ParamKey.IsActivityDialogFlagNoHistory, false);
    EventBuses.postTo(EventType.RequestActivityDialog, params, EventTarget.toDialogCenter);
  }

  /**
   * Analytics action that reports the detected URL and the last URL, and labels the event by level
   * and engine.
   */
  @ActionAnnotation
  public class SelvezaAnalyticsParams extends ActionItem {

    @Override
    public Bundle getParameter(Event e, Annotation a) {
      DetectionResult result = SelvezaEngine.INSTANCE.getLastScanResult();

      // With no scan result there are no parameters.
      if (result != null) {
        Bundle params = new Bundle();
        params.putString("Url", result.getDetectionUrl());
        params.putString("LastUrl", result.getDetectionLastUrl());
        return params;
      } else {
        return null;
      }
    }

    @Override
    public String getCustomLabel(Event e, Annotation a) {
      DetectionResult result = SelvezaEngine.INSTANCE.getLastScanResult();

      // A level of 0 gives no label. For example, level 1 on engine 2 gives
      // "SM_753_Detect_Doubt_Cloud". Any other nonzero level reads as Danger, and any engine other
      // than 2 reads as Local.
      if (result != null && result.getDetectionLevel() != 0) {
        StringBuilder label = new StringBuilder("SM_753_Detect");
        label.append(result.getDetectionLevel() == 1 ? "_Doubt" : "_Danger")
            .append(result.getDetectionEngine() == 2 ? "_Cloud" : "_Local");

        return label.toString();
      }

      return null;
    }
  }

  /**
   * Second analytics action. Its parameter bundle comes from AnalyticsEvents for a "URL_Detect"
   * label built the same way, e.g. level 2 on engine 1 gives "URL_Detect_Danger_Local".
   */
  @FirebaseEvent(label = "N204_GPush_Battery_B_View")
  public class UrlDetectAnalyticsParams extends ActionItem {

    @Override
    public Bundle getParameter(Event e, Annotation a) {
      DetectionResult result = SelvezaEngine.INSTANCE.getLastScanResult();

      if (result != null && result.getDetectionLevel() != 0) {
        StringBuilder label = new StringBuilder("URL_Detect");
        label.append(result.getDetectionLevel() == 1 ? "_Doubt" : "_Danger")
            .append(result.getDetectionEngine() == 2 ? "_Cloud" : "_Local");

        return AnalyticsEvents.INSTANCE.getParam(label.toString());
      }

      return null;
    }
  }

  @Override
  public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
    return super.onStartCommand(intent, flags, startId);
  }

  @Override
  public void onCreate() {
    super.onCreate();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Override
  public final void onHandleIntent(Intent intent) {
    if (intent == null) {
      return;
    }

    // A null intent or missing model ends the call with no side effects.
    NotificationModel notiItem = intent.getParcelableExtra(EXTRA_NOTIFICATION_MODEL);
    if (notiItem == null) {
      return;
    }

    // URL collection runs before the scan, for every notification whatever the result, keyed by
    // URL and source package.
    if (CollectibleChecker.INSTANCE.isCollectible()) {
      for (String url : UrlUtils.getUrls(notiItem.fullContent())) {
        UrlCollector.INSTANCE.collectIfNotExist(url, notiItem.getPackageName());
      }
    }

    // Only for the default SMS app: when the title is just a phone number, the model returned by
    // removeTitle replaces notiItem, so the scan and the history row below use content without
    // that title.
    if (notiItem.getPackageName().equals(Telephony.Sms.getDefaultSmsPackage(this))) {
      // Strip Unicode isolate marks so a bare phone-number title can be recognized
      String title = notiItem.getTitle().replaceAll("[\u2068\u2069]", "");
      if (Patterns.PHONE.matcher(title).matches()) {
        notiItem = notiItem.removeTitle();
      }
    }

    SelvezaEngine selvezaEngine = SelvezaEngine.INSTANCE;
    int checkResult = selvezaEngine.checkNotification(notiItem.fullContent());
    // 0 ends here, before history, analytics and fail collection. A value other than 0, 1 or 2
    // skips both branches but still reaches the fail-collection step.
    if (checkResult == 0) {
      return;
    }

    // For result 1, the warning also requires the level preference to differ from 1. Result 2
    // below needs only the alarm switch.
    if (checkResult == 1) {
      NotiSelvezaDetectedModel addedItem = NotificationHistoryDb
          .addHistory(notiItem, selvezaEngine.getLastScanResult(), getApplicationContext());

      // A null history row skips the refresh and the warning, but analytics are still sent.
      if (addedItem != null) {
        EventBuses.postTo(EventType.RefreshPageFragment, new ParamMap(getClass()), EventTarget.toPageFragments);

        SelvezaPref selvezaPref = SelvezaPref.INSTANCE;
        if (selvezaPref.getUseDetectSelvezaAlarm() && selvezaPref.getDetectSelvezaLevelValue() != 1) {
          showSelvezaWarning(addedItem.id);
        }
      }
      SelvezaAnalyticsParams analytics = new SelvezaAnalyticsParams();
      analytics.startAction(new Event(EventType.SendAnalytics));
      UrlDetectAnalyticsParams fbAnalytics = new UrlDetectAnalyticsParams();
      fbAnalytics.startAction(new Event(EventType.SendAnalytics));
    } else if (checkResult == 2) {
      NotiSelvezaDetectedModel addedItem = NotificationHistoryDb
          .addHistory(notiItem, selvezaEngine.getLastScanResult(), getApplicationContext());

      if (addedItem != null) {
        EventBuses.postTo(EventType.RefreshPageFragment, new ParamMap(getClass()), EventTarget.toPageFragments);

        if (SelvezaPref.INSTANCE.getUseDetectSelvezaAlarm()) {
          showSelvezaWarning(addedItem.id);
        }
      }
      SelvezaAnalyticsParams analytics = new SelvezaAnalyticsParams();
      analytics.startAction(new Event(EventType.SendAnalytics));
      UrlDetectAnalyticsParams fbAnalytics = new UrlDetectAnalyticsParams();
      fbAnalytics.startAction(new Event(EventType.SendAnalytics));
    }

    // The first detected URL goes to FailCollector, tagged "smishingcloud" for engine 2 and
    // "smishingdb" otherwise, along with the level string. It is skipped when the URL is empty or
    // collection is not allowed.
    String firstUrl = selvezaEngine.getLastScanResult().getDetectionUrl();
    if (!TextUtils.isEmpty(firstUrl) && CollectibleChecker.INSTANCE.isCollectible()) {
      FailCollector.INSTANCE.sendIfFailCollect(
          Arrays.asList(firstUrl),
          selvezaEngine.getLastScanResult().getDetectionEngine() == 2 ? "smishingcloud" : "smishingdb",
          selvezaEngine.getLastScanResult().getDetectionLevelStr()
      );
    }
  }

}
