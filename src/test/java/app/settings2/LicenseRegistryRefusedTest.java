package app.settings2;

import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.dorvira.alyac.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.license4.LicenseProvider;
import app.pages.migration.PageSettingsMigrationTest;
import app.prefs.CommonPreferences;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Licence registration: a key typed into the registry page is checked with the licence server; with no server
 * answering (its address is in the native library this build lacks) the key is refused: nothing is stored,
 * premium stays off and no success is shown.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PageSettingsMigrationTest.HiltApp.class,
        instrumentedPackages = {"com.dorvira.alyac.common_utils.v1x_common.AYCSourceWrapper"})
public class LicenseRegistryRefusedTest {
    @Test
    public void typedKeyIsRefusedWithoutTheServer() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LicenseRegistryPage page = new LicenseRegistryPage();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        String[] parts = {"ABCD", "EFGH", "IJKL", "MNOP"};
        int[] inputs = {R.id.licenseInput1, R.id.licenseInput2, R.id.licenseInput3, R.id.licenseInput4};
        for (int i = 0; i < 4; i++) ((EditText) page.getView().findViewById(inputs[i])).setText(parts[i]);

        page.getView().findViewById(R.id.button).performClick();
        for (int i = 0; i < 1200 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertNotNull(ShadowToast.getLatestToast());
        assertNotEquals(host.getString(R.string.premium_key_registry_result_success), ShadowToast.getTextOfLatestToast());
        assertFalse(CommonPreferences.INSTANCE.getPremium());
        assertFalse("ABCD-EFGH-IJKL-MNOP".equals(LicenseProvider.getLicense(host).licenseKey.getValue()));
    }
}
