package app.terms;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.page.ShowPageAction;
import app.pages.migration.PageSettingsMigrationTest;
import app.settings.ActionRegistry;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Walk-through: the app-info page shows the six walk-through pages; the close button is there on every page
 * but the last, and comes back when the user swipes back from it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PageSettingsMigrationTest.HiltApp.class)
public class WalkThroughPagesTest {
    @Test
    public void sixPagesAndNoCloseButtonOnTheLast() throws Exception {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        AppCompatActivity host = controller.get();
        // the page the app-info action opens
        Class<?> opened = ((ShowPageAction) ActionRegistry.ShowAppInfoPage.getItem()).getFragmentClass();
        WalkThroughFragment page = (WalkThroughFragment) opened.getDeclaredConstructor().newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(6, page.viewPager.getAdapter().getCount());
        assertEquals(View.VISIBLE, page.closeButton.getVisibility());

        for (int next = 1; next <= 5; next++) { // swiped page by page
            page.viewPager.setCurrentItem(next, true);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.INVISIBLE, page.closeButton.getVisibility());

        page.viewPager.setCurrentItem(4, true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, page.closeButton.getVisibility());
        controller.pause().stop().destroy(); // the pages leave the page bus
    }
}
