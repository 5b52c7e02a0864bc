package app.billing2;

import android.app.Application;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.pages.migration.PageSettingsMigrationTest;
import app.prefs.inapp.InAppPurchasePrefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * Buy ad-free: the ad-free page's billing connection (BillingManager, with the Play Billing client the app
 * builds) on a device without Play billing reports "disconnected", never "ready"; a purchase flow that billing
 * ends as cancelled reaches the page as cancelled, and the ad-free purchase flag stays off.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PageSettingsMigrationTest.HiltApp.class)
public class AdFreePurchaseUnpaidTest {
    @Test
    public void purchaseEndsUnpaid() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        List<String> calls = new ArrayList<>();
        BillingListener page = new BillingListener() {  // records what the ad-free page is told
            private void record(String call) {
                synchronized (calls) {
                    calls.add(call);
                }
            }
            @Override public void onBillingReady() { record("ready"); }
            @Override public void onBillingDisconnected() { record("disconnected"); }
            @Override public void onPurchaseSuccess(List<? extends Purchase> purchases) { record("paid"); }
            @Override public void onAcknowledgeSuccess(List<? extends Purchase> purchases) { record("acknowledged"); }
            @Override public void onConsumedSuccess(Purchase purchase) { record("consumed"); }
            @Override public void onConsumedError(String error) { record("consumeError"); }
            @Override public void onProductListed(List<ProductDetails> productDetails) { record("products"); }
            @Override public void onPurchaseCancelled() { record("cancelled"); }
            @Override public void onPurchaseAlready() { record("owned"); }
            @Override public void onPurchaseError(int errorCode, String error) { record("error"); }
        };
        BillingManager manager = new BillingManager(app, null);  // as AdFreeFragment.init does, with the app's client
        manager.register(page);
        manager.connect(page);
        for (long end = System.currentTimeMillis() + 60000; System.currentTimeMillis() < end && calls.isEmpty(); Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Arrays.asList("disconnected"), calls);

        calls.clear();
        manager.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.USER_CANCELED).build(), null);
        assertEquals(Arrays.asList("cancelled"), calls);
        assertFalse(InAppPurchasePrefs.INSTANCE.getAdFreeAlyacPurchase());
    }
}
