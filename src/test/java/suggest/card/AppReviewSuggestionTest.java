package suggest.card;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.dorvira.alyac.event.Event;
import com.raizlabs.android.dbflow.config.AppGeneratedDatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.actions.Prioritized;
import app.actions.Priority;
import app.actions.SuggestionItem;
import app.core.EventBusHolder;
import app.event.EventType;
import app.pages.migration.PageSettingsMigrationTest;
import com.dorvira.alyac.ui.floating.FloatingViewService;
import suggestion.BrightnessCardId;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Suggestion cards: the app-review card (SuggestRequestAppReview), started as the app-evaluation dialog's
 * satisfied answer starts it, opens this app's store page with the floating scroll guide over it, and then counts
 * as dismissed (NotImportant), so it is not suggested again for three days. With no app for market links, it opens
 * the web store page instead.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PageSettingsMigrationTest.HiltApp.class)
public class AppReviewSuggestionTest {
    @Test
    public void reviewCardOpensTheStoreThenStepsBack() {
        Application app = RuntimeEnvironment.getApplication();
        EventBusHolder.setApplicationContext(app);
        FlowManager.init(new FlowConfig.Builder(app).build());
        FlowManager.initModule(AppGeneratedDatabaseHolder.class);
        SuggestionItem card = BrightnessCardId.SuggestRequestAppReview.getItem();

        card.startAction(new Event(EventType.OnBtnClicked));
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
        ShadowLooper.idleMainLooper();
        Intent guide = shadowOf(app).getNextStartedService();
        assertEquals(FloatingViewService.class.getName(), guide.getComponent().getClassName());

        assertEquals(Priority.NotImportant, ((Prioritized) card).getPriority());

        String page = "https://play.google.com/store/apps/details?id=" + app.getPackageName();
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "com.example.browser.Main";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(page)), browser);
        shadowOf(app).checkActivities(true);  // no app handles market:// links
        try {
            card.startAction(new Event(EventType.OnBtnClicked));
            assertEquals(page, shadowOf(app).getNextStartedActivity().getDataString());  // the web store page instead
        } finally {
            shadowOf(app).checkActivities(false);  // the check outlives the test
        }
    }
}
