package com.dorvira.alyac.user_interface.extentions.controller.smshing;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.provider.Settings;

import com.raizlabs.android.dbflow.config.AppGeneratedDatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.alrito.DetectedModel;
import app.core.EventBusHolder;
import app.core2.SelvezaDbPrefs;
import app.dialog3.DialogType;
import app.event.EventType;
import app.event.ParamKey;
import app.pages.migration.PageSettingsMigrationTest;
import app.prefs.SelvezaPref;
import com.dorvira.alyac.event.Event;
import event.bus.EventBuses;
import event.bus.EventTarget;
import quarorex.SelvezaEngine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * SMS scan: a message handed to SelvezaScanService (EXTRA_PHONE_NUMBER, EXTRA_MESSAGE, the displayed number)
 * whose link leads to an APK is judged suspicious by the local engine (offline, no cloud); it is stored in the
 * smishing history and the warning dialog is requested for it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PageSettingsMigrationTest.HiltApp.class, instrumentedPackages = {
        "com.dorvira.alyac.common_utils.v1x_common.AYCSourceWrapper", "com.dorvira.alyac.engine.sms.Selveza"})  // native, not in the tree
public class SelvezaSmsScanTest {
    /** The dialog center's subscription. */
    public static class DialogCenter {
        final List<Event> heard = new ArrayList<>();

        @Subscribe
        public void onEvent(Event event) {
            heard.add(event);
        }
    }

    @Test
    public void messageWithApkLinkIsRecordedAndWarned() {
        Application app = RuntimeEnvironment.getApplication();
        EventBusHolder.setApplicationContext(app);
        FlowManager.init(new FlowConfig.Builder(app).build());
        FlowManager.initModule(AppGeneratedDatabaseHolder.class);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");  // a device's id
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).clearAllNetworks();
        // the pattern DBs were checked today: no update is asked for
        SelvezaDbPrefs.INSTANCE.setRegularDBVersion("1");
        SelvezaDbPrefs.INSTANCE.setExRegularDBVersion("1");
        SelvezaDbPrefs.INSTANCE.setKeywordRegularDBVersion("1");
        SelvezaDbPrefs.INSTANCE.setRegularDBLastCheckedTime(System.currentTimeMillis());
        SelvezaPref.INSTANCE.setUseDetectSelvezaAlarm(true);
        SelvezaPref.INSTANCE.setDetectSelvezaLevelValue(SelvezaPref.ALARM_ALL);
        SelvezaEngine.INSTANCE.initialize(app);  // as SelvezaManager does
        String message = "[Parcel] address problem, reinstall the tracker: http://parcel-track.example/tracker.apk";
        DialogCenter dialogs = new DialogCenter();
        EventBuses.registerBusStop(EventTarget.toDialogCenter, dialogs);
        ServiceController<SelvezaScanService> service = Robolectric.buildService(SelvezaScanService.class).create();
        try {
            Intent sms = new Intent(app, SelvezaScanService.class)
                    .putExtra(SelvezaScanService.EXTRA_PHONE_NUMBER, "01012345678")
                    .putExtra(SelvezaScanService.EXTRA_DISPLAY_PHONE_NUMBER, "010-1234-5678")
                    .putExtra(SelvezaScanService.EXTRA_MESSAGE, message);
            service.get().onHandleIntent(sms);

            List<DetectedModel> history = SQLite.select().from(DetectedModel.class).queryList();
            assertEquals(1, history.size());
            assertEquals(message, history.get(0).content);
            assertTrue(dialogs.heard.stream().anyMatch(e -> e.type == EventType.RequestActivityDialog
                    && e.params.get(ParamKey.DialogId) == DialogType.SMISING_WARNING));
        } finally {
            service.destroy();
            EventBuses.unregisterBusStop(EventTarget.toDialogCenter, dialogs);
        }
    }
}
