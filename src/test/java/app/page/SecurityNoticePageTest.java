package app.page;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.dorvira.alyac.event.Event;
import com.raizlabs.android.dbflow.config.AppGeneratedDatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.analytics2.AppNotifier;
import app.core.EventBusHolder;
import app.event.EventType;
import app.event.ParamMap;
import app.menu.total.MenuItemList;
import app.notification.channel.ItemCategory;
import app.pages.migration.PageSettingsMigrationTest;
import board.PublicBoard;
import event.bus.EventBuses;
import event.bus.EventTarget;
import intents.ActionType;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Security notices: opening the notices page from the menu (ShowSecurityNoticePage) takes the new-notice push
 * (its channel, NoticeRegisterPush) off the status bar and leaves the other notifications.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PageSettingsMigrationTest.HiltApp.class)
public class SecurityNoticePageTest {
    @Test
    public void openingTheNoticesRemovesTheNoticePush() {
        Application app = RuntimeEnvironment.getApplication();
        EventBusHolder.setApplicationContext(app);
        FlowManager.init(new FlowConfig.Builder(app).build());
        FlowManager.initModule(AppGeneratedDatabaseHolder.class);
        PublicBoard.INSTANCE.initialize(app);  // as MainApplication does at start
        AppNotifier.INSTANCE.initialize();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // a new-notice push, as the push service shows it, and another app notification
        notifications.notify(41, new Notification.Builder(app, ItemCategory.NoticeRegisterPush.name())
                .setSmallIcon(android.R.drawable.stat_notify_chat).setContentTitle("New security notice").build());
        notifications.notify(42, new Notification.Builder(app, "other")
                .setSmallIcon(android.R.drawable.stat_notify_chat).setContentTitle("Scan finished").build());

        // No page is open: pages that other tests of this JVM left on the page bus are set aside meanwhile.
        EventBus openPages = EventBuses.buses.remove(EventTarget.toPageFragments);
        try {
            ActionType.ShowSecurityNoticePage.getItem().startAction(new Event(EventType.OnBtnClicked, new ParamMap(MenuItemList.class)));
        } finally {
            if (openPages != null) {
                EventBuses.buses.put(EventTarget.toPageFragments, openPages);
            }
        }

        assertEquals(1, shadowOf(notifications).size());
        assertEquals(42, notifications.getActiveNotifications()[0].getId());
    }
}
