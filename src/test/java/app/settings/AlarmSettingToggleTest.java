package app.settings;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;

import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.event.event_bus.EventTaxiHub;
import com.raizlabs.android.dbflow.config.AppGeneratedDatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.actions.SuggestionItem;
import app.analytics2.AppNotifier;
import app.core.EventBusHolder;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.pages.migration.PageSettingsMigrationTest;
import app.prefs.CommonPreferences;
import event.bus.EventBuses;
import event.bus.EventTarget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Notification settings: touching the junk-file alarm row (ActionRegistry.JunkFileAlarm) switches its stored
 * preference while the app may post notifications; with the app's notifications blocked it leaves the
 * preference as it was and requests the dialog that offers the system notification settings.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PageSettingsMigrationTest.HiltApp.class)
public class AlarmSettingToggleTest {
    public static class Requests {
        public final List<Event> events = new ArrayList<>();

        @Subscribe
        public void onEvent(Event event) {
            events.add(event);
        }
    }

    @Test
    public void rowSwitchesItsPreferenceOnlyWhileNotificationsAreAllowed() {
        Application app = RuntimeEnvironment.getApplication();
        FlowManager.init(new FlowConfig.Builder(app).build());
        FlowManager.initModule(AppGeneratedDatabaseHolder.class);
        EventBusHolder.setApplicationContext(app);
        AppNotifier.INSTANCE.initialize();  // creates the notification channels, as at start
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        CommonPreferences preferences = CommonPreferences.INSTANCE;
        boolean before = preferences.getShowRecommendFileClean();
        preferences.setShowRecommendFileClean(true);
        try {
            shadowOf(notifications).setNotificationsEnabled(true);
            touchRow();
            assertFalse(preferences.getShowRecommendFileClean());
            touchRow();
            assertTrue(preferences.getShowRecommendFileClean());

            // blocked: the row asks the dialog center for the settings dialog instead
            shadowOf(notifications).setNotificationsEnabled(false);
            EventBus dialogCenter = EventBuses.buses.remove(EventTarget.toDialogCenter);
            Requests requests = new Requests();
            EventBuses.registerBusStop(EventTarget.toDialogCenter, requests);
            try {
                touchRow();
            } finally {
                EventBuses.buses.remove(EventTarget.toDialogCenter);
                if (dialogCenter != null) EventBuses.buses.put(EventTarget.toDialogCenter, dialogCenter);
                for (Event request : requests.events) {
                    SuggestionItem requester = (SuggestionItem) request.params.get(ParamKey.Requester);
                    EventBuses.unregisterBusStop(EventTarget.toItemActions, requester);
                    EventTaxiHub.unregisterTaxiDestination(requester);
                }
            }
            assertTrue(preferences.getShowRecommendFileClean());
            assertEquals(1, requests.events.size());
            assertEquals(EventType.RequestDialog, requests.events.get(0).type);
        } finally {
            shadowOf(notifications).setNotificationsEnabled(true);
            preferences.setShowRecommendFileClean(before);
        }
    }

    private static void touchRow() {
        ActionRegistry.JunkFileAlarm.getItem().startAction(new Event(EventType.OnBtnClicked, new ParamMap(AlarmSettingToggleTest.class)));
    }
}
