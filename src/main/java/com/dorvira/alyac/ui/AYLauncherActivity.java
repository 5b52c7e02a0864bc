/*
 * Entry activity that routes each launch. It drops duplicate launcher starts, starts the floating
 * service, and adjusts widgets and the license type. It then opens the main screen once setup is
 * complete, or otherwise a kiosk or intro path. Debug builds also log the next update and license
 * check times. It finishes itself, except when a reserved scan is in progress, where it stays open
 * to show a message.
 */
package com.dorvira.alyac.ui;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Window;
import android.widget.Toast;

import com.dorvira.alyac.AYApp;
import com.dorvira.alyac.common.NetworkTestChecker;
import com.dorvira.alyac.floating.MotionCheckService;
import com.dorvira.alyac.R;
import com.dorvira.alyac.database.SettingsDatabase;
import com.dorvira.alyac.license.LicenseManager;
import app.license4.LicenseStore.LicenseType;
import com.dorvira.alyac.ui.dialog.ContentDialog;
import com.dorvira.alyac.ui.toast.ToastHelper;
import com.dorvira.alyac.ui.widget.WidgetHelper;
import com.dorvira.alyac.ui.widget.Widget5x1Type;
import com.dorvira.alyac.ui.widget.Widget5x2Type;
import com.dorvira.alyac.util.AppStateUtil;
import com.dorvira.alyac.util.DebugLog;
import com.dorvira.alyac.util.DeviceTypeUtils;
import app.notify.AppUpdateChecker;
import app.util4.PackageUtils;
import com.dorvira.alyac.util.TimeUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AYLauncherActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A launcher intent on an activity that is not the task root means the app is already
        // running, so the existing task is kept.
        if (!isTaskRoot()) {

            // Now we know this Activity is not the main activity we declared in AndroidManifest.xml
            // Let us double check this Activity is definitely not the root of the Task:
            final Intent intent = getIntent();
            final String intentAction = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && intentAction != null && intentAction.equals(Intent.ACTION_MAIN)) {
                DebugLog.log("Main Activity is not the root. Finishing Main Activity instead of launching.");
                finish();
                return;
            }
        }

        // Must come before any content is set, or the window rejects the feature request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Turn on Floating
        Intent intentService = new Intent(this, MotionCheckService.class);
        startService(intentService);

        // check reserv scan progressed
        if (TimeUtils.isReserveScanProgressed(this)) {
            // In this branch finish() is never called, so the message stays over this activity.
            ContentDialog.showMessage(this, R.string.label_reserve_scan_progressed_label, R.string.label_not_valid_phone);
        } else {

            // Hide Widgets
            WidgetHelper.updateWidgets(this);
            ComponentName componentName2 = new ComponentName(this, "com.dorvira.alyac.ui.premium.widget.AYCompositeWidgetBase");
            // The flag value 1 is PackageManager.DONT_KILL_APP, so disabling the component does
            // not kill the running app.
            this.getPackageManager().setComponentEnabledSetting(componentName2,
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED, 1);

            // Both widget sizes are disabled on devices that cannot show widgets.
            if (!DeviceTypeUtils.isWidgetAvailable(this)) {
                WidgetHelper.disableWidget(this, Widget5x1Type.class);
                WidgetHelper.disableWidget(this, Widget5x2Type.class);
            }

            LicenseManager licenseInfo = LicenseManager.getInstance(this.getApplicationContext());
            // 프리 라이선스인데, 회사 제품일 경우
            if (licenseInfo.getLicenseType() == LicenseType.FREE && PackageUtils.isOwnProduct(this, getPackageName())) {
                licenseInfo.setLicenseType(LicenseType.PREMIUM_APP);
            }
            else if (licenseInfo.getLicenseType() != LicenseType.PREMIUM_CLOSE_NETWORK && NetworkTestChecker.isClosedNetwork(this)) {
                licenseInfo.setLicenseType(LicenseType.PREMIUM_CLOSE_NETWORK);

                SettingsDatabase settingsDatabase = SettingsDatabase.getInstance(this);
                settingsDatabase.getCommunitySetting().set(true);
                settingsDatabase.getDbUpdateNotice().set(false);
                settingsDatabase.getEventNotice().set(false);
            }

            if (AYApp.getInstance().isSetupCompleted()) {

                Intent intent = new Intent(this, AYApp.getInstance().getActivityConfig().getMainActivity());

                // CLEAR_TOP with SINGLE_TOP reuses an existing main activity instead of stacking
                // another copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            } else {

                File f = new File(getFilesDir(), "data.zip");

                // A data.zip in internal files marks a kiosk install. The license becomes kiosk,
                // terms and community are set, and setup is skipped.
                if (f.exists()) {

                    licenseInfo.setLicenseType(LicenseType.PREMIUM_KIOSK);

                    SettingsDatabase settingsDatabase = SettingsDatabase.getInstance(this);
                    settingsDatabase.getTermsAgreement().set(true);
                    settingsDatabase.getCommunitySetting().set(true);


                    Intent intent = new Intent(this, AYApp.getInstance().getActivityConfig().getMainActivity());

                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);

                } else {
                    int id = getResources().getIdentifier("config_license_key", "string",
                            getPackageName());
                    // getIdentifier returns 0 when the resource does not exist. The key is then
                    // null, and the intro starts without registration.
                    String licenseKey = id == 0 ? null : getString(id);

                    if (licenseKey != null) {
                        AYApp.getInstance().getSettings().getTermsAgreement().set(true);
                        licenseInfo.getLicenseKey().set(licenseKey);
                        licenseInfo.setLicenseType(LicenseType.REGISTRATION);
                    }

                    startActivity(new Intent(this, AYApp.getInstance().getActivityConfig().getIntroActivity()));
                }
            }

            // Runs only in debuggable builds and only logs or toasts. The scheduling itself is
            // done elsewhere.
            if (AppStateUtil.isDebuggable(this)) {
                String notice = "";

                if (AppUpdateChecker.getAppStoreType() == AppUpdateChecker.AppStoreType.GOOGLE) {
                    notice += "[GooglePlay]";
                } else {
                    notice += "[OneStore]";
                }

                notice += " " + getString(R.string.app_test);

                AYApp.getInstance().getBuildNumber();

                ToastHelper.show(this, notice, Toast.LENGTH_SHORT);

                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM dd HH:mm:ss");
                long updateCheckTimeMillis = AYApp.getInstance().getSettings().getUpdateCheckTime().value;
                long currentTimeMillis = TimeUtils.currentTimeMillis();
                // 86400000 ms is one day, so this is the time elapsed since UTC midnight.
                currentTimeMillis %= 86400000;
                Date date = new Date(System.currentTimeMillis());
                date.setHours(0);
                date.setMinutes(0);
                date.setSeconds(0);
                long nextCheckTime = currentTimeMillis + 86400000 - (date.getTime() % 86400000);
                // The stored update check time is treated as an offset from local midnight. Once
                // the computed time reaches it, the next check is that offset on the following
                // day.
                if (nextCheckTime >= updateCheckTimeMillis) {
                    nextCheckTime = updateCheckTimeMillis + 86400000 + date.getTime();
                } else {
                    nextCheckTime = updateCheckTimeMillis + date.getTime();
                }

                DebugLog.log(simpleDateFormat.format(new Date(nextCheckTime)) + "      <-- update check time  ");

                if (LicenseManager.getInstance(this).isFreeLicense()) {
                    DebugLog.log("free License");
                } else {
                    long nextlicenseCheckTime = LicenseManager.getInstance(this).getLastCheckTime().value;
                    // 28800000 ms is eight hours, so the log shows eight hours after the last
                    // license check.
                    nextlicenseCheckTime += 28800000;
                    DebugLog.log(simpleDateFormat.format(new Date(nextlicenseCheckTime)) + "  <-- next license check time");
                }
            }
            // Removes the launcher from the back stack once routing is done.
            finish();
        }
    }
}
