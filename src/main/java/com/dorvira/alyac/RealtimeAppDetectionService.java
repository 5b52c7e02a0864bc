/*
 * Service that stays registered with the default EventBus while it exists. When realtime detection
 * is enabled, it resolves each UID in a MonitorableEvent to a package name and checks it with
 * AppDangerChecker. A dangerous package that is neither marked "show later" nor excluded opens
 * BlackAppDetactedDialogActivity with its details. A start command with SERVICE_ACTION 1 starts an
 * AppScanStarter.
 */
package com.dorvira.alyac;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.dorvira.alyac.common_utils.android.utils.PackageNameResolver;
import com.dorvira.alyac.engine.prog.AppDangerChecker;
import com.dorvira.alyac.engine.prog.AppInfoDetail;
import com.dorvira.alyac.cloud.AppScanStarter;
import com.dorvira.alyac.trigger.monitorable.MonitorableEvent;
import com.dorvira.alyac.ui.prog.BlackAppDetactedDialogActivity;
import com.dorvira.alyac.util.DebugLog;

import de.greenrobot.event.EventBus;

public class RealtimeAppDetectionService extends Service {
    private int detectionCount = 0;

    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this through its onEvent naming rule for each posted MonitorableEvent.
     */
    public void onEvent(MonitorableEvent monitorableEvent) {
        if (AYApp.getApp().getSettings().realtimeAppDetectionEnabled().value.booleanValue()) {
            StringBuilder stringBuilder = new StringBuilder();
            for (Integer uid : monitorableEvent.getUids()) {
                // One builder is reused, and it is cleared before each UID is resolved.
                stringBuilder.setLength(0);
                PackageNameResolver.appendPackageName(uid.intValue(), stringBuilder);
                String packageName = stringBuilder.toString();
                boolean isDanger = AppDangerChecker.isDangerous(this, packageName);
                DebugLog.log("AppDetect : " + packageName + ", isDanger : " + isDanger);
                if (isDanger) {
                    if (AppDangerChecker.isShowLater(this, packageName)) {
                        DebugLog.log("AppDetect : " + packageName + " [showLater]");
                        // Returns from the whole method, so the remaining UIDs in this event are
                        // not checked.
                        return;
                    } else if (!AppDangerChecker.isExcluded(packageName)) {
                        // Each dangerous UID that reaches here starts its own dialog activity.
                        AppInfoDetail appInfoDetail = new AppInfoDetail(packageName, getPackageManager());
                        Intent intent = new Intent(AYApp.getApp(), BlackAppDetactedDialogActivity.class);
                        intent.setFlags(402653184);
                        intent.putExtra("app_data", appInfoDetail);
                        startActivity(intent);
                    } else {
                        // An excluded package also ends processing of the rest of the event.
                        return;
                    }
                }
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            if (1 == intent.getIntExtra("SERVICE_ACTION", 0)) {
                // The scan is given a new Handler bound to the thread that calls onStartCommand.
                new AppScanStarter(this, new AppDetectionCallback(this), new Handler()).start(0);
            }
        }
        return 1;
    }
}
