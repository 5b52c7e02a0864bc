package sysinfo.db;

import android.app.Application;

import com.raizlabs.android.dbflow.config.AppGeneratedDatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

import antivirus.scan.ScanItemModelAdapter;
import antivirus.scan.ScanResultModel;

import static org.junit.Assert.assertEquals;

/**
 * QueryHelper: getWhereCount answers the number of rows that match its conditions.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QueryHelperTest {
    @Test
    public void whereCountIsTheNumberOfMatchingRows() {
        Application app = RuntimeEnvironment.getApplication();
        FlowManager.init(new FlowConfig.Builder(app).build());
        FlowManager.initModule(AppGeneratedDatabaseHolder.class);
        for (int type : new int[]{1, 1, 2}) {
            ScanResultModel record = new ScanResultModel();
            record.type = type;
            record.save();
        }

        Object count = new QueryHelper<>(ScanResultModel.class)
                .getWhereCount(Collections.<SQLOperator>singletonList(ScanItemModelAdapter.type.is(1)));
        assertEquals(2L, count);
    }
}
