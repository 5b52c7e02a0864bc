/*
 * Scans one installed package named in EXTRA_PACKAGE_NAME and records the verdict on
 * InstalledAppManager: result 1 marks it white, results 2 and 3 mark it black. Only result 2
 * stores the detection and, when install notifications are enabled, raises an alert, following the
 * same two paths as the download scanner. The install notification is requested for every result,
 * and the app locker is told about the package only when it is a new install with a result other
 * than 2. The engines are initialised once, in the same way as the download scanner.
 */
package com.dorvira.alyac.user_interface.extentions.controller.anti_virus;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import applocker2.AppLockManager;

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

import app.management.task.InstalledAppManager;

import java.util.ArrayList;
import java.util.Arrays;

import app.log.Logger2;

import app.prefs.CommonPreferences;

import scan.AntiVirusOnAccessScanner;

import app.scan5.ScanRecordRepository;

import app.surface.tasks.MultiTaskRunnable;

import app.util4.PermissionUtils;

public class PackageItemScanService extends IntentService {

  public static final String EXTRA_PACKAGE_NAME = "EXTRA_PACKAGE_NAME";

  public static final String[] ENGINE_NAMES = {
      FilePatternScanner.ENGINE_NAME,
      AppDexScanEngine.ENGINE_NAME,
      AppMasterKeyEngine.ENGINE_NAME,
      BlackListEngine.ENGINE_NAME,
      BitCloudEngine.ENGINE_NAME
  };

  public AntiVirusOnAccessScanner scanner;
  public boolean initialized;

  public PackageItemScanService() {
    super("PackageItemScanService");
  }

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
    scanner = new AntiVirusOnAccessScanner(this);
    ensureEnginesInitialized();
  }

  @Override public final void onHandleIntent(final Intent intent) {
    if (intent == null) {
      return;
    }
    String packageName = intent.getStringExtra(EXTRA_PACKAGE_NAME);
    if (TextUtils.isEmpty(packageName)) {
      return;
    }
    if (!ensureEnginesInitialized()) {
      return;
    }

    boolean isUseBitCloud = CommonPreferences.INSTANCE.getUseBitCloud();
    boolean isUseBitCloudOnMobile = !CommonPreferences.INSTANCE.getUseBitCloudWifiOnly();

    // Intent.EXTRA_REPLACING is true when an already installed package is being updated, and it
    // defaults to false when absent.
    boolean isReplacing =
        intent.getBooleanExtra(Intent.EXTRA_REPLACING, false);

    // The scan runs synchronously on the worker thread, so the result is known before anything
    // below runs.
    int result =
        scanner.syncInstalledPackageItem(packageName, isUseBitCloud, isUseBitCloudOnMobile);

    // The update request is made for every scanned package, before the verdict is applied.
    InstalledAppManager.INSTANCE.requestUpdateNewPackage(packageName);

    // Result 1 marks the app white, 2 and 3 mark it black; only 2 reports the detection
    switch (result) {
      case 1:
        InstalledAppManager.INSTANCE.setInstalledAppInfoIsWhite(packageName);
        break;
      case 2:
        InstalledAppManager.INSTANCE.setInstalledAppInfoIsBlack(packageName);
        // This reads detail that the scanner kept from the syncInstalledPackageItem call above, so
        // it must stay after that call on the same thread.
        AntiVirusOnAccessScanDetectedItem data = scanner.getAntiVirusOnAccessScanDetectedItemModel();
        if (data != null) {
          ScanRecordRepository.INSTANCE.updateUnCleanPackage(data.packName, data.targetPath);
          if (CommonPreferences.INSTANCE.getPackageInstallNotify()) {
            if (PermissionUtils.isOverQAndCanNotDrawOverlay(this)) {
              // Code 13 marks a package alert here, where the download scanner passes 12.
              new Handler(getMainLooper()).post(new MultiTaskRunnable(
                      13,
                      this,
                      data));
            } else {
              long id = data.getId();
              Bundle bd = new Bundle();
              // Unlike the download alert, this dialog also receives the replacing flag.
              bd.putBoolean(Intent.EXTRA_REPLACING, isReplacing);
              bd.putLong("EXTRA_SCAN_HISTORY_DETECTED_ID", id);
              ParamMap param = new ParamMap(this.getClass());
              param.put(ParamKey.DialogId, DialogType.ANTIVIRUS_DANGER_APP);
              param.put(ParamKey.DialogBundleData, bd);
              param.put(ParamKey.IsActivityDialogShowMultiDialog, true);
              param.put(ParamKey.IsActivityDialogFlagNoHistory, false);
              EventBuses.postTo(EventType.RequestActivityDialog, param, EventTarget.toDialogCenter);
            }
          }
        }
        break;
      case 3:
        InstalledAppManager.INSTANCE.setInstalledAppInfoIsBlack(packageName);
        break;
      default:
        break;
    }

    // This runs for every result, including results not handled by the switch.
    InstalledAppManager.INSTANCE.requestInstalledNotification(packageName, isReplacing);

    // For example, a new install with result 3 is still passed to the app locker, while an update
    // or a result of 2 is not.
    if (result != 2 && !isReplacing) {
      AppLockManager.INSTANCE.notifyNewPackageInstalled(packageName);
    }
  }

}
