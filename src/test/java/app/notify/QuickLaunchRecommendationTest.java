package app.notify;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

import com.dorvira.alyac.event.Event;
import com.raizlabs.android.dbflow.config.AppGeneratedDatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowLooper;

import app.analytics2.AppNotifier;
import app.core.EventBusHolder;
import app.core2.AppConfig;
import app.event.EventType;
import app.notification.NotificationCenter;
import app.pages.migration.PageSettings;
import app.pages.migration.PageSettingsMigrationTest;
import app.prefs.AppSettings;
import app.prefs.CommonPreferences;
import app.readiness.ReadinessChecker;
import app.trigger.TorchTrigger;
import board.PublicBoard;
import intents.ActionType;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Recommendations (RecommendationManager, here app.notify.GuidePromptHelper): the flashlight used from the ongoing
 * shortcut bar four times in a day recommends nothing; the fifth use, with the bar still at its default buttons,
 * posts the "edit the quick-launch bar" recommendation. In a sandbox of its own (an instrumentedPackages entry that
 * names no class): the manager takes its board permits once per class loading, from the board of that moment.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PageSettingsMigrationTest.HiltApp.class, instrumentedPackages = {"app.notify.own_sandbox"})
public class QuickLaunchRecommendationTest {
    @Test
    public void fifthFlashlightUseRecommendsEditingTheBar() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        EventBusHolder.setApplicationContext(application);
        FlowManager.init(new FlowConfig.Builder(application).build());
        FlowManager.initModule(AppGeneratedDatabaseHolder.class);
        PublicBoard.INSTANCE.initialize(application);
        ReadinessChecker.initTermOfServiceChecker(new TermsAgreementChecker(application));
        AppSettings.INSTANCE.setLastAgreementTermOfServiceRevision((Integer) AppConfig.INSTANCE.getEulaRevision().invoke());
        AppSettings.INSTANCE.setFinishFirstProcess(true);
        AppSettings.INSTANCE.setFloatingAlarm(false);
        CommonPreferences.INSTANCE.setShortcutsNotificationFlashVibrate(false);
        CommonPreferences.INSTANCE.setQuickLaunchRecommendation(true);
        PageSettings.INSTANCE.setOnGoingShortcutsNew(PageSettings.INSTANCE.getDefaultOnGoingShortcutList());
        AppNotifier.INSTANCE.initialize();
        NotificationCenter.INSTANCE.initialize();
        // a back camera with a flash, as in FlashlightToggleTest
        shadowOf(application.getPackageManager()).setSystemFeature("android.hardware.camera.flash", true);
        CameraManager camera = (CameraManager) application.getSystemService(Context.CAMERA_SERVICE);
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(back).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        shadowOf(camera).addCamera("0", back);
        TorchTrigger trigger = TorchTrigger.getInstance();
        trigger.prepareIfNeed();
        for (int i = 0; i < 6000 && !trigger.lastModes.containsKey("0"); i++) {
            camera.setTorchMode("0", false);
            Thread.sleep(10);
        }
        NotificationManager notifications = (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
        int recommendation = app.scan3.EventType.QUICK_LAUNCH_BAR_EDIT_RECOMMENDATION_BY_LIGHT.getId();

        for (int use = 1; use <= 4; use++) {
            ActionType.ToggleFlashLight.getItem().startAction(new Event(EventType.OnBtnClicked));
        }
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(notifications).getNotification(recommendation));

        ActionType.ToggleFlashLight.getItem().startAction(new Event(EventType.OnBtnClicked));
        ShadowLooper.idleMainLooper();
        assertNotNull(shadowOf(notifications).getNotification(recommendation));
    }
}
