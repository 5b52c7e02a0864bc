package app.dispatch4;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.dorvira.alyac.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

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
        PageSettingsMigrationTest.HiltApp.showSubPage(AdFreeFragment.class, (host, page) -> {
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
        });
    }
}
