package app.inappmessage;

import android.app.Application;
import android.content.Intent;

import com.dorvira.alyac.MainApplication;
import com.dorvira.alyac.event.Event;
import com.ixvotor.InAppMessage;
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

import app.event.EventType;
import app.event.ParamKey;
import app.pages.migration.PageSettingsMigrationTest;
import event.bus.EventBuses;
import event.bus.EventTarget;
import quanevia.QuaneViaPageFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * In-app messages: a message's button action that is one of the app's deep links opens that page (push_story:
 * the push story page, asked of the pages center as a deep link); a web address opens in the browser in a new task.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PageSettingsMigrationTest.HiltApp.class)
public class InAppMessageActionTest {
    public static class PagesCenter {
        public final List<Event> events = new ArrayList<>();

        @Subscribe
        public void onEvent(Event event) {
            events.add(event);
        }
    }

    @Test
    public void actionOpensItsPageOrItsWebAddress() {
        Application app = RuntimeEnvironment.getApplication();
        FlowManager.init(new FlowConfig.Builder(app).build());
        FlowManager.initModule(AppGeneratedDatabaseHolder.class);
        InAppMessage message = new InAppMessage("spring-event");
        MainApplication previous = MainApplication.instance;
        MainApplication.instance = new MainApplication() {{ attachBaseContext(app); }};  // the app's process, no screen open
        EventBus pagesCenter = EventBuses.buses.remove(EventTarget.toPagesCenter);
        PagesCenter requests = new PagesCenter();
        EventBuses.registerBusStop(EventTarget.toPagesCenter, requests);
        try {
            new InAppMessageActionHandler().onExecute(message, "alyacdeeplink://push_story");
            new InAppMessageActionHandler().onExecute(message, "https://event.example.com/spring");
        } finally {
            EventBuses.buses.remove(EventTarget.toPagesCenter);
            if (pagesCenter != null) EventBuses.buses.put(EventTarget.toPagesCenter, pagesCenter);
            MainApplication.instance = previous;
        }

        assertEquals(1, requests.events.size());
        assertEquals(EventType.RequestShowPage, requests.events.get(0).type);
        assertEquals(QuaneViaPageFragment.class, requests.events.get(0).params.get(ParamKey.FragmentClass));
        assertTrue(requests.events.get(0).params.getBoolean(ParamKey.IsDeepLink));
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://event.example.com/spring", web.getDataString());
        assertTrue((web.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
