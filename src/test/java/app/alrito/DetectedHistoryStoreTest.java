package app.alrito;

import android.app.Application;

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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The smishing history: a detected message is stored in the Selveza database and read back with its causes. */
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
}
