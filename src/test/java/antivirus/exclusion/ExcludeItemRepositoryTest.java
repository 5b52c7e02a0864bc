package antivirus.exclusion;

import android.app.Application;

import com.raizlabs.android.dbflow.config.DatabaseConfig;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.AppGeneratedDatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Scan exclusions: an excluded path is found until it is removed; an empty path is never excluded. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ExcludeItemRepositoryTest {
    @Test
    public void excludedPathIsFoundUntilRemoved() {
        FlowManager.init(new FlowConfig.Builder(RuntimeEnvironment.getApplication())
                .addDatabaseConfig(new DatabaseConfig.Builder(SecurityDbConfig.class).build()).build());
        FlowManager.initModule(AppGeneratedDatabaseHolder.class);
        String path = "/sdcard/Download/tool.apk";
        ExcludeItemRepository.INSTANCE.record(new ExcludeItem(path, false, "Trojan.Dropper", 1, 90, "cloud"));

        assertTrue(ExcludeItemRepository.INSTANCE.contain(path));
        assertFalse(ExcludeItemRepository.INSTANCE.contain("/sdcard/Download/other.apk"));
        assertFalse(ExcludeItemRepository.INSTANCE.contain(""));
        assertEquals(0, ExcludeItemRepository.INSTANCE.remove(""));
        assertEquals(1, ExcludeItemRepository.INSTANCE.load(true).size());

        ExcludeItemRepository.INSTANCE.remove(path);
        assertFalse(ExcludeItemRepository.INSTANCE.contain(path));
    }
}
