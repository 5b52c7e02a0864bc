package app.dispatch4;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dorvira.alyac.MainApplication;
import com.dorvira.alyac.R;
import com.dorvira.alyac.user_interface.pages.SubPageActivity;
import com.google.firebase.FirebaseApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import analytics.FirebaseTracker;
import app.core.EventBusHolder;
import app.databinding.AdFreeBinding;
import app.pages.migration.PageSettingsMigrationTest;
import app.prefs.inapp.InAppPurchasePrefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Ad-free page (ShowAlyacAdFreePage's sub page): unpaid, its buy button carries the buy label and the later button
 * shows; once billing is ready the page asks billing for the product (here billing refuses: no Play billing), and a
 * tap on the buy button without a product says that none was found, with the ad-free flag still off.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PageSettingsMigrationTest.HiltApp.class, qualifiers = "h800dp")
public class AdFreePageTest {
    @Test
    public void buyButtonIsSetAndTheProductIsAskedOfBilling() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        EventBusHolder.setApplicationContext(app);
        FirebaseApp.initializeApp(app);  // as the start-up provider and AppInitializer do
        FirebaseTracker.INSTANCE.init(app);
        Intent subPage = new Intent(app, SubPageActivity.class).putExtra("SUB_PAGE_FRAGMENT", AdFreeFragment.class.getName());
        ActivityController<SubPageActivity> host = Robolectric.buildActivity(SubPageActivity.class, subPage);
        MainApplication previous = MainApplication.instance;
        MainApplication.instance = new MainApplication() {{ attachBaseContext(app); }};  // the app's process
        try {
            host.setup();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            AdFreeFragment page = null;
            for (Fragment shown : host.get().getSupportFragmentManager().getFragments()) {
                if (shown instanceof AdFreeFragment) page = (AdFreeFragment) shown;
            }
            AdFreeBinding binding = page.binding;
            TextView buyLabel = binding.btnPurchase.findViewById(R.id.text_view_primary_button_title);
            assertEquals(app.getString(R.string.inapp_purchase_page_adfree_btn_purchase), buyLabel.getText().toString());
            assertEquals(View.VISIBLE, binding.btnLater.getVisibility());

            binding.layoutLoading.setVisibility(View.VISIBLE);
            page.onBillingReady();  // as BillingManager reports a connected client
            for (long end = System.currentTimeMillis() + 60000;
                 binding.layoutLoading.getVisibility() == View.VISIBLE && System.currentTimeMillis() < end; Thread.sleep(20)) {
                ShadowLooper.idleMainLooper();
            }
            assertEquals(View.GONE, binding.layoutLoading.getVisibility());  // billing's (empty) product list arrived

            assertTrue(binding.btnPurchase.performClick());
            assertEquals("조회된 상품이 없습니다.", ShadowToast.getTextOfLatestToast());
            assertFalse(InAppPurchasePrefs.INSTANCE.getAdFreeAlyacPurchase());
        } finally {
            host.pause().stop().destroy();
            MainApplication.instance = previous;
        }
    }
}
