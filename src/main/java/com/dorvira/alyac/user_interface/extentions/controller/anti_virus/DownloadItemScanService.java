/*
 * Scans downloaded files whose paths arrive as a list in EXTRA_PATH, one path at a time on the
 * IntentService worker thread. The scanner is created in onCreate and its engines are initialised
 * once, with retries until init succeeds. Every scanned file logs a scan analytics event. A result
 * of 2 also stores the detected item and, when install notifications are enabled, raises a
 * warning, either as a main-thread task or as a dialog request posted to the dialog center.
 */
package com.dorvira.alyac.user_interface.extentions.controller.anti_virus;

import app.actions.ActionItem;

import analytics.AnalyticsEvents;
import analytics.FirebaseEvent;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Pair;

import com.dorvira.alyac.event.Event;

import antivirus.scan.AntiVirusOnAccessScanDetectedItem;

import app.dialog3.DialogType;

import app.scan.AppDexScanEngine;
import app.scan.AppMasterKeyEngine;
import app.scan.BitCloudEngine;
import app.scan.BlackListEngine;
import app.scan.FilePatternScanner;

import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;

import event.bus.EventBuses;
import event.bus.EventTarget;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Arrays;

import app.log.Logger2;

import app.notification3.PromotedIssueNotifier;

import app.prefs.CommonPreferences;

import scan.AntiVirusOnAccessScanner;

import app.scan5.ScanRecordRepository;

import app.surface.tasks.MultiTaskRunnable;

import app.util4.PermissionUtils;

public class DownloadItemScanService extends IntentService {

  public static final String EXTRA_PATH = "EXTRA_PATH";

  /**
   * These engine names are passed to scanner.init; PackageItemScanService uses the same list.
   */
  public static final String[] ENGINE_NAMES = {
    FilePatternScanner.ENGINE_NAME,
    AppDexScanEngine.ENGINE_NAME,
    AppMasterKeyEngine.ENGINE_NAME,
    BlackListEngine.ENGINE_NAME,
    BitCloudEngine.ENGINE_NAME
  };

  public AntiVirusOnAccessScanner scanner;
  /**
   * Set only after scanner.init succeeds, so a failed init is retried on the next intent.
   */
  public boolean initialized;

  public DownloadItemScanService() {
    super("DownloadItemScanService");
  }

  /**
   * When init keeps failing, onHandleIntent drops the intent without scanning anything.
   */
  public final boolean ensureEnginesInitialized() {
    if (initialized) {
      return true;
    }

    try {
      scanner.init(new ArrayList<>(Arrays.asList(ENGINE_NAMES)));
      initialized = true;
    } catch (Exception e) {
      Logger2.exception(e);
    }
    return initialized;
  }

  @Override public void onCreate() {
    super.onCreate();
    // The scanner must exist before ensureEnginesInitialized runs, because that method
    // dereferences it.
    scanner = new AntiVirusOnAccessScanner(this);
    ensureEnginesInitialized();
  }

  @Override public final void onHandleIntent(final Intent intent) {
    if (intent == null) {
      return;
    }
    ArrayList<String> targets = intent.getStringArrayListExtra(EXTRA_PATH);
    if (targets == null || targets.isEmpty()) {
      return;
    }
    if (!ensureEnginesInitialized()) {
      return;
    }

    boolean isUseBitCloud = CommonPreferences.INSTANCE.getUseBitCloud();
    // The preference is inverted: when wifi-only is off, the cloud check may also run over mobile
    // data.
    boolean isUseBitCloudOnMobile = !CommonPreferences.INSTANCE.getUseBitCloudWifiOnly();

    for (String target : targets) {
      Pair<Integer, AntiVirusOnAccessScanDetectedItem> result =
          scanner.syncScanFile(target, isUseBitCloud, isUseBitCloudOnMobile);
      // This event is sent for every scanned path, whatever its result.
      new DownloadScanEventParam().startAction(new Event(EventType.OnBtnClicked));

      // Only scan result 2 is reported as a detection
      switch (result.first) {
        case 2:
          // A detection whose item is null still sends the danger event below, but no record is
          // stored and no alert is shown.
          if (result.second != null) {
            ScanRecordRepository.INSTANCE.updateUnCleanDuplicateFile(result.second);
            if (CommonPreferences.INSTANCE.getPackageInstallNotify()) {
              // When this check is true, the alert is passed to MultiTaskRunnable with code 12 on
              // the main looper instead of a dialog request.
              if (PermissionUtils.isOverQAndCanNotDrawOverlay(this)) {
                new Handler(getMainLooper()).post(new MultiTaskRunnable(
                        12,
                        this,
                        result.second));
              } else {
                long id = result.second.getId();
                Bundle bd = new Bundle();
                // The dialog receives the id of the detected record under this key.
                bd.putLong("EXTRA_SCAN_HISTORY_DETECTED_ID", id);
                ParamMap param = new ParamMap(this.getClass());
                param.put(ParamKey.DialogId, DialogType.ANTIVIRUS_DANGER_DOWNLOAD);
                param.put(ParamKey.DialogBundleData, bd);
                param.put(ParamKey.IsActivityDialogShowMultiDialog, true);
                param.put(ParamKey.IsActivityDialogFlagNoHistory, false);
                EventBuses.postTo(EventType.RequestActivityDialog, param, EventTarget.toDialogCenter);
              }
              // The shortcut notification is refreshed in both alert branches.
              PromotedIssueNotifier.INSTANCE.refreshOnGoingShortCutNotification();
            }
          }
          // This sits outside the null check, so it fires for every result of 2.
          new DownloadDangerEventParam().startAction(new Event(EventType.OnBtnClicked));
          break;
        default:
          break;
      }
    }
  }

  /**
   * Supplies the analytics parameters for a download detection.
   */
  @FirebaseEvent(label = "N204_GPush_Battery_B_View")
  public class DownloadDangerEventParam extends ActionItem {
    @Override public Bundle getParameter(Event event, Annotation annotation) {
      return AnalyticsEvents.INSTANCE.getParam("Downfolder_danger_apk");
    }
  }

  /**
   * Supplies the analytics parameters for each scanned download.
   */
  @FirebaseEvent(label = "N204_GPush_Battery_B_View")
  public class DownloadScanEventParam extends ActionItem {
    @Override public Bundle getParameter(Event event, Annotation annotation) {
      return AnalyticsEvents.INSTANCE.getParam("Downfolder_scan_apk");
    }
  }

}
