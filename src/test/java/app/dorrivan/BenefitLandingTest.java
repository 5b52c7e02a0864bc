package app.dorrivan;

import android.os.Looper;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.dorvira.alyac.R;

import com.google.firebase.FirebaseApp;

import org.junit.Test;

import analytics.FirebaseTracker;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

import app.core.EventBusHolder;
import app.core2.AppConfig;
import app.home.DorriVanViewModel;
import app.pages.migration.PageSettingsMigrationTest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Benefit tab landing: landing info with move_sub_tab and move_url, set on the activity's benefit view model as
 * a notification or deep link sets it, moves the benefit page to the named sub tab (tasks.DeferredTask) and loads
 * the move_url, a partner address, in that tab's web view.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PageSettingsMigrationTest.HiltApp.class)
public class BenefitLandingTest {
    @Test
    public void landingSelectsTheSubTabAndLoadsItsUrl() {
        EventBusHolder.setApplicationContext(RuntimeEnvironment.getApplication());
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());  // as the start-up provider and AppInitializer do
        FirebaseTracker.INSTANCE.init(RuntimeEnvironment.getApplication());
        AppConfig.INSTANCE.initialize();
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        AppCompatActivity host = controller.get();
        BenefitFragment page = new BenefitFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = page.getView().findViewById(R.id.view_pager_sub);
        assertEquals(0, pager.getCurrentItem());

        WebView web = page.fragmentAt(1).getView().findViewById(R.id.web_view);
        shadowOf(web).pushEntryToHistory(shadowOf(web).getLastLoadedUrl());  // the coupon tab's start page has loaded
        String url = "https://s.couponwallet.co.kr/019680/coupon/77";
        Map<String, String> landing = new HashMap<>();
        landing.put("move_sub_tab", "couponWallet");
        landing.put("move_url", url);
        new ViewModelProvider(host).get(DorriVanViewModel.class).setDorriVanInfo(landing);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, pager.getCurrentItem());
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        controller.pause().stop().destroy();
    }
}
