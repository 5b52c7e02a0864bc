package com.dorvira.alyac.ui.popups.notification;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.dorvira.alyac.event.Event;
import com.raizlabs.android.dbflow.config.AppGeneratedDatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.analytics2.AppNotifier;
import app.core.EventBusHolder;
import app.core2.AppConfig;
import app.event.EventType;
import app.event.ParamKey;
import app.notification.NotificationCenter;
import app.notification3.PromotedIssueNotifier;
import app.notify.TermsAgreementChecker;
import app.pages.migration.PageSettingsMigrationTest;
import app.prefs.AppSettings;
import app.prefs.CommonPreferences;
import app.readiness.ReadinessChecker;
import app.settings2.MaliciousAppSettingPage;
import event.bus.EventBuses;
import event.bus.EventTarget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Notification touch: tapping the real-time detection notification, as the app posts it, starts
 * OngoingPageNotificationTouchActivity, which runs that notification's ActionType
 * (ShowAlarmMaliciousAppFileSettingGroupPage): the malicious-app settings page is requested.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PageSettingsMigrationTest.HiltApp.class)
public class NotificationTouchOpensPageTest {
    public static class PageRequests {
        public final List<Event> events = new ArrayList<>();

        @Subscribe
        public void onEvent(Event event) {
            events.add(event);
        }
    }

    @Test
    public void tapOnTheDetectionNoticeOpensItsSettingsPage() {
        Application application = RuntimeEnvironment.getApplication();
        EventBusHolder.setApplicationContext(application);
        FlowManager.init(new FlowConfig.Builder(application).build());
        FlowManager.initModule(AppGeneratedDatabaseHolder.class);
        ReadinessChecker.initTermOfServiceChecker(new TermsAgreementChecker(application));
        AppSettings.INSTANCE.setLastAgreementTermOfServiceRevision((Integer) AppConfig.INSTANCE.getEulaRevision().invoke());
        AppSettings.INSTANCE.setFinishFirstProcess(true);
        AppSettings.INSTANCE.setFloatingAlarm(false);
        CommonPreferences.INSTANCE.setRealtimeVirusScan(true);
        AppNotifier.INSTANCE.initialize();
        NotificationCenter.INSTANCE.initialize();
        PromotedIssueNotifier.INSTANCE.requestNotifyNotification(app.scan3.EventType.ANTIVIRUS_REAL_TIME_DETECT);
        NotificationManager notifications = (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        Intent touch = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(OngoingPageNotificationTouchActivity.class.getName(), touch.getComponent().getClassName());

        EventBus pagesCenter = EventBuses.buses.remove(EventTarget.toPagesCenter);
        PageRequests requests = new PageRequests();
        EventBuses.registerBusStop(EventTarget.toPagesCenter, requests);
        ActivityController<OngoingPageNotificationTouchActivity> tap = Robolectric.buildActivity(OngoingPageNotificationTouchActivity.class, touch);
        try {
            tap.create();
            ShadowLooper.idleMainLooper();
        } finally {
            EventBuses.buses.remove(EventTarget.toPagesCenter);
            if (pagesCenter != null) EventBuses.buses.put(EventTarget.toPagesCenter, pagesCenter);
            tap.destroy();
            PromotedIssueNotifier.INSTANCE.requestCancelNotification(app.scan3.EventType.ANTIVIRUS_REAL_TIME_DETECT);
        }

        assertEquals(1, requests.events.size());
        assertEquals(EventType.RequestShowPage, requests.events.get(0).type);
        assertEquals(MaliciousAppSettingPage.class, requests.events.get(0).params.get(ParamKey.FragmentClass));
    }
}
