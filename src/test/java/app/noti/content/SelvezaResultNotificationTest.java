package app.noti.content;

import android.app.Application;

import com.dorvira.alyac.R;
import com.raizlabs.android.dbflow.config.DatabaseConfig;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.config.SelvezaGeneratedDatabaseHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.alrito.NotiSelvezaDetectedModel;
import app.alrito.SelvezaDatabaseConfig;
import app.event.ParamKey;
import app.event.ParamMap;
import app.scan3.EventType;

import static org.junit.Assert.assertEquals;

/** The smishing analysis result notification: a failed analysis is told as failed, not as a detected threat. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SelvezaResultNotificationTest {
    @Test
    public void failedAnalysisIsNotShownAsDanger() {
        Application app = RuntimeEnvironment.getApplication();
        FlowManager.init(new FlowConfig.Builder(app).addDatabaseConfig(new DatabaseConfig.Builder(SelvezaDatabaseConfig.class).build()).build());
        FlowManager.initModule(SelvezaGeneratedDatabaseHolder.class);
        NotiSelvezaDetectedModel model = new NotiSelvezaDetectedModel();
        model.time = 1_700_000_000_000L;
        model.content = "Your parcel is held: http://short.example/x";
        model.level = NotiSelvezaDetectedModel.LEVEL_DOUBT;
        model.reportStatus = NotiSelvezaDetectedModel.REPORT_ANALYSIS_FAIL;
        model.reportId = 123L;
        model.reportDate = 0L;
        model.save();
        ParamMap params = new ParamMap(getClass());
        params.put(ParamKey.SelvezaModelID, model.id);

        SelvezaResultNotification notification = new SelvezaResultNotification(EventType.SELVEZA_ANALYSIS_RESULT_1);
        assertEquals(R.drawable.ico_noti_l_common, notification.getIconResId(app, null, params));
        assertEquals(app.getString(R.string.selveza_analysis_fail), notification.getContentText(app, null, params));
    }
}
