package com.dorvira.alyac.user_interface;

import android.app.Application;
import android.os.Bundle;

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

import java.util.ArrayList;
import java.util.List;

import app.core.EventBusHolder;
import app.core2.AppConfig;
import app.event.EventType;
import app.event.ParamKey;
import app.notify.TermsAgreementChecker;
import app.pages.migration.PageSettingsMigrationTest;
import app.prefs.AppSettings;
import app.readiness.ReadinessChecker;
import app.terms.TermsOfServiceFragment;
import event.bus.EventBuses;
import event.bus.EventTarget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Updated terms: a user who finished the first run but agreed to an older terms revision is sent by the
 * splash (navigateNext) to the terms page in its update form (TermsOfServiceFragment with EXTRA_IS_UPDATE),
 * not to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PageSettingsMigrationTest.HiltApp.class)
public class UpdatedTermsSplashTest {
    public static class PageRequests {
        public final List<Event> events = new ArrayList<>();

        @Subscribe
        public void onEvent(Event event) {
            events.add(event);
        }
    }

    @Test
    public void olderAgreementOpensTheUpdateTermsPage() {
        Application app = RuntimeEnvironment.getApplication();
        EventBusHolder.setApplicationContext(app);
        FlowManager.init(new FlowConfig.Builder(app).build());
        FlowManager.initModule(AppGeneratedDatabaseHolder.class);
        ReadinessChecker.initTermOfServiceChecker(new TermsAgreementChecker(app));
        int current = (Integer) AppConfig.INSTANCE.getEulaRevision().invoke();
        AppSettings.INSTANCE.setFinishFirstProcess(true);
        AppSettings.INSTANCE.setLastAgreementTermOfServiceRevision(current - 1);
        // the pages center is this test's recorder meanwhile
        EventBus pagesCenter = EventBuses.buses.remove(EventTarget.toPagesCenter);
        PageRequests requests = new PageRequests();
        EventBuses.registerBusStop(EventTarget.toPagesCenter, requests);
        // the splash's decision step alone (its screen is not needed)
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class);
        try {
            splash.get().navigateNext();
        } finally {
            EventBuses.buses.remove(EventTarget.toPagesCenter);
            if (pagesCenter != null) EventBuses.buses.put(EventTarget.toPagesCenter, pagesCenter);
            AppSettings.INSTANCE.setLastAgreementTermOfServiceRevision(current);
        }

        assertEquals(1, requests.events.size());
        Event request = requests.events.get(0);
        assertEquals(EventType.RequestShowPage, request.type);
        assertEquals(TermsOfServiceFragment.class, request.params.get(ParamKey.FragmentClass));
        assertTrue(((Bundle) request.params.get(ParamKey.IntentExtra)).getBoolean(TermsOfServiceFragment.EXTRA_IS_UPDATE));
        assertTrue(splash.get().isFinishing());
    }
}
