package suggest.card;

import android.app.Application;
import android.content.Intent;

import com.dorvira.alyac.event.Event;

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
 * B2 suggestion cards: the app-review card (SuggestRequestAppReview), started as the app-evaluation dialog's
 * satisfied answer starts it, opens this app's store page with the floating scroll guide over it, and then counts
 * as dismissed (NotImportant), so it is not suggested again for three days.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PageSettingsMigrationTest.HiltApp.class)
public class AppReviewSuggestionTest {
    @Test
    public void reviewCardOpensTheStoreThenStepsBack() {
        Application app = RuntimeEnvironment.getApplication();
        EventBusHolder.setApplicationContext(app);
        SuggestionItem card = BrightnessCardId.SuggestRequestAppReview.getItem();

        card.startAction(new Event(EventType.OnBtnClicked));
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
        ShadowLooper.idleMainLooper();
        Intent guide = shadowOf(app).getNextStartedService();
        assertEquals(FloatingViewService.class.getName(), guide.getComponent().getClassName());

        assertEquals(Priority.NotImportant, ((Prioritized) card).getPriority());
    }
}
