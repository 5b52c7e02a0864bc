package app.alrito;

import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.raizlabs.android.dbflow.config.DatabaseConfig;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.config.SelvezaGeneratedDatabaseHolder;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import app.history.ExcludeListDb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The smishing history: a detected message is stored in the Selveza database and read back with its causes;
 * an excluded number edited by the user stays excluded.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DetectedHistoryStoreTest {
    @Test
    public void detectedMessageIsStoredAndReadBack() {
        FlowConfig.Builder builder = new FlowConfig.Builder(RuntimeEnvironment.getApplication());
        builder.addDatabaseConfig(new DatabaseConfig.Builder(SelvezaDatabaseConfig.class).build());
        FlowManager.init(builder.build());
        FlowManager.initModule(SelvezaGeneratedDatabaseHolder.class);

        DetectedModel detected = new DetectedModel();
        detected.time = 1_700_000_000_000L;
        detected.content = "Your parcel is held: http://short.example/x";
        detected.phoneNumber = "01012345678";
        detected.causeArray = "[1, 3]";
        detected.level = DetectedModel.LEVEL_DANGER;
        detected.reportStatus = DetectedModel.REPORT_NOT_REQUEST;
        detected.save();

        List<DetectedModel> stored = SQLite.select().from(DetectedModel.class).queryList();
        assertEquals(1, stored.size());
        DetectedModel read = stored.get(0);
        assertEquals(detected.content, read.content);
        assertEquals(Integer.valueOf(DetectedModel.LEVEL_DANGER), read.level);
        assertEquals(Arrays.asList(1, 3), read.getCauseList());
        assertTrue(read.isNotRequest());
    }

    @Test
    public void editedExcludedNumberStaysExcluded() {
        Application app = RuntimeEnvironment.getApplication();
        FlowManager.init(new FlowConfig.Builder(app).addDatabaseConfig(new DatabaseConfig.Builder(SelvezaDatabaseConfig.class).build()).build());
        FlowManager.initModule(SelvezaGeneratedDatabaseHolder.class);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso("us");

        assertTrue(ExcludeListDb.addExcludeByPhoneNumber("2025550143", app));
        ExcludeModel entry = SQLite.select().from(ExcludeModel.class).where(ExcludeModelAdapter.phoneNumber.eq("2025550143")).querySingle();
        // The user edits the number to one written with the country code, as "1 202 555 0188".
        assertTrue(ExcludeListDb.modifyPhoneNumberExclude(entry.id, "12025550188", app));
        assertTrue(ExcludeListDb.isExcludeByPhoneNumber("12025550188", app));
    }
}
