package app.action.items;

import android.app.Application;
import android.os.Looper;

import com.dorvira.alyac.R;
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

import app.event.EventType;
import app.event.ParamMap;
import app.pages.migration.PageSettingsMigrationTest;
import app.prefs.AppSettings;
import app.prefs.B2bLicensePrefs;
import intents.ActionType;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * B2B licence: registering (RegisterB2bLicense) on a device that gives no advertising ID is refused before
 * any licence request: the ad-ID notice is shown, no licence is stored, B2B mode stays off and no check time
 * is written.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PageSettingsMigrationTest.HiltApp.class)
public class B2bLicenseRegisterRefusedTest {
    @Test
    public void registrationWithoutAnAdIdStoresNoLicence() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FlowManager.init(new FlowConfig.Builder(app).build());
        FlowManager.initModule(AppGeneratedDatabaseHolder.class);
        B2bLicensePrefs.INSTANCE.setHasB2bLicense(false);
        B2bLicensePrefs.INSTANCE.setLastCheckTimeB2bLicense(0L);
        AppSettings.INSTANCE.setB2bLicenseEnable(false);
        ShadowToast.reset();

        ActionType.RegisterB2bLicense.getItem().startAction(new Event(EventType.OnBtnClicked, new ParamMap(B2bLicenseRegisterRefusedTest.class)));
        for (int i = 0; i < 1200 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(app.getString(R.string.common_adId_check), ShadowToast.getTextOfLatestToast());
        assertFalse(B2bLicensePrefs.INSTANCE.getHasB2bLicense());
        assertFalse(AppSettings.INSTANCE.getB2bLicenseEnable());
        assertEquals(0L, B2bLicensePrefs.INSTANCE.getLastCheckTimeB2bLicense());
    }
}
