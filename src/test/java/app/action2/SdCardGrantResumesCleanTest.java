package app.action2;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.dorvira.alyac.event.Event;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import antivirus.history.AntivirusExcludeFragment;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.pages.migration.PageSettingsMigrationTest;
import event.bus.EventBuses;
import event.bus.EventTarget;

import static org.junit.Assert.assertEquals;

/**
 * SD card access asked from its bottom sheet: once the user grants it in the tree picker, the clean that asked
 * for it is told, with its list of paths, so that it goes on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PageSettingsMigrationTest.HiltApp.class)
public class SdCardGrantResumesCleanTest {
    public static class ProgressPage {
        final List<Event> events = new ArrayList<>();

        @Subscribe
        public void onEvent(Event event) {
            events.add(event);
        }
    }

    @Test
    public void grantInThePickerResumesTheClean() {
        List<String> paths = Collections.singletonList("/storage/1A2B-3C4D/Download/game.apk");
        SdCardPermissionAction action = new SdCardPermissionAction();
        ParamMap request = new ParamMap(AntivirusExcludeFragment.class);  // as its failed removal asks
        request.put(ParamKey.AppFileCleanPathList, paths);
        action.doStartAction(new Event(EventType.OnBtnClicked, request));

        EventBus progressFragments = EventBuses.buses.remove(EventTarget.toProgressFragments);
        ProgressPage page = new ProgressPage();
        EventBuses.registerBusStop(EventTarget.toProgressFragments, page);
        try {
            ParamMap result = new ParamMap(Activity.class);  // the picker's result, the SD card's tree picked
            result.put(ParamKey.ActivityRequestCode, 7001);
            result.put(ParamKey.ActivityResultCode, Activity.RESULT_OK);
            result.put(ParamKey.ActivityResultData, new Intent().setData(
                    Uri.parse("content://com.android.externalstorage.documents/tree/1A2B-3C4D%3A")));
            action.onEvent(new Event(EventType.OnActivityResult, result));
        } finally {
            EventBuses.buses.remove(EventTarget.toProgressFragments);
            if (progressFragments != null) EventBuses.buses.put(EventTarget.toProgressFragments, progressFragments);
        }

        assertEquals(1, page.events.size());
        assertEquals(EventType.GrantSDCardPermission, page.events.get(0).type);
        assertEquals(paths, page.events.get(0).params.get(ParamKey.AppFileCleanPathList));
    }
}
