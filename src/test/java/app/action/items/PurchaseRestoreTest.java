package app.action.items;

import android.app.Application;
import android.os.Looper;

import com.dorvira.alyac.event.Event;

import com.raizlabs.android.dbflow.config.AppGeneratedDatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.core.EventBusHolder;
import app.event.EventType;
import app.pages.migration.PageSettingsMigrationTest;
import app.prefs.inapp.InAppPurchasePrefs;
import intents.ActionType;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Restore: the All-menu "restore purchase" item connects to Play billing, which this device lacks; nothing is
 * restored: both ad-free flags stay off and no error toast is shown.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PageSettingsMigrationTest.HiltApp.class)
public class PurchaseRestoreTest {
    @Test
    public void restoreWithoutBillingFindsNothing() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        EventBusHolder.setApplicationContext(app);
        FlowManager.init(new FlowConfig.Builder(app).build());
        FlowManager.initModule(AppGeneratedDatabaseHolder.class);
        InAppPurchasePrefs.INSTANCE.setAdFreeAlyacPurchase(false);
        InAppPurchasePrefs.INSTANCE.setInAppAdFreePurchase(false);

        ActionType.ShowInAppPurchaseRecovery.getItem().startAction(new Event(EventType.OnBtnClicked));
        for (long end = System.currentTimeMillis() + 2000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();  // the billing client's setup answer arrives here
        }

        assertFalse(InAppPurchasePrefs.INSTANCE.getAdFreeAlyacPurchase());
        assertFalse(InAppPurchasePrefs.INSTANCE.getInAppAdFreePurchase());
        assertNull(ShadowToast.getLatestToast());
    }
}
