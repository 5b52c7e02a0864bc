package suggestion;

import android.app.AppOpsManager;
import android.app.Application;
import android.os.Process;

import com.dorvira.alyac.event.Event;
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

import app.battery.setting.BatterySetting;
import app.battery4.BatteryFeatureManager;
import app.battery4.BatterySettingKey;
import app.core.EventBusHolder;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.fishing.init.FishingInitializer;
import app.pages.migration.PageSettingsMigrationTest;
import event.bus.EventBuses;
import event.bus.EventTarget;
import safety.issue.CachedIssueEvaluator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Brightness suggestion: acting on the card (BrightnessCardId.BatteryBrightnessOptimize) with the system
 * settings access granted lowers a bright screen to the saving brightness and reports the gained battery time
 * to the progress page (BatterySystemOptimizedFinished with BatteryIncreasedTime).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PageSettingsMigrationTest.HiltApp.class)
public class BrightnessSuggestionTest {
    public static class ProgressPage {
        public final List<Event> events = new ArrayList<>();

        @Subscribe
        public void onEvent(Event event) {
            events.add(event);
        }
    }

    @Test
    public void cardLowersTheBrightnessAndReportsTheGain() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        EventBusHolder.setApplicationContext(application);
        FlowManager.init(new FlowConfig.Builder(application).build());
        FlowManager.initModule(AppGeneratedDatabaseHolder.class);
        shadowOf(application.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS,
                Process.myUid(), application.getPackageName(), AppOpsManager.MODE_ALLOWED);
        FishingInitializer.INSTANCE.initialize();  // issue items get the context, as ModuleType.UiIssues does at start
        Thread.sleep(CachedIssueEvaluator.cacheValidMillis);  // a permission status cached by an earlier test expires
        app.di3.ComponentHolder.Companion.getComponent().inject(BatteryFeatureManager.INSTANCE);  // as BatteryFeatureManager.initialize() begins
        BatterySetting.BRIGHTNESS.setValue(application, 80);

        EventBus progressPages = EventBuses.buses.remove(EventTarget.toProgressFragments);
        ProgressPage page = new ProgressPage();
        EventBuses.registerBusStop(EventTarget.toProgressFragments, page);
        try {
            BrightnessCardId.BatteryBrightnessOptimize.getItem().startAction(new Event(EventType.OnBtnClicked, new ParamMap(BrightnessSuggestionTest.class)));
        } finally {
            EventBuses.buses.remove(EventTarget.toProgressFragments);
            if (progressPages != null) EventBuses.buses.put(EventTarget.toProgressFragments, progressPages);
        }

        assertEquals(BatterySettingKey.SAVING_BRIGHTNESS, BatterySetting.BRIGHTNESS.getValue(application));
        assertEquals(1, page.events.size());
        assertEquals(EventType.BatterySystemOptimizedFinished, page.events.get(0).type);
        assertTrue(page.events.get(0).params.containsKey(ParamKey.BatteryIncreasedTime));
    }
}
