package antivirus.history;

import android.app.Application;

import com.dorvira.alyac.security.virus.AntiVirusScanner;
import com.dorvira.alyac.security.virus.BaseVirusScanner;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.raizlabs.android.dbflow.config.AppGeneratedDatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Calendar;
import java.util.EnumSet;
import java.util.List;

import antivirus.scan.ScanResultModel;
import antivirus.scan.ScanType;
import app.prefs.base.PreferenceDelegator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Scan history: a finished reserved scan's record is listed by the history page's source for today and not
 * for the day before, and it keeps the scan's kind and range.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScanHistoryListTest {
    @Test
    public void finishedScanIsListedOnItsDay() {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceDelegator.INSTANCE.init(app);
        FlowManager.init(new FlowConfig.Builder(app).build());
        FlowManager.initModule(AppGeneratedDatabaseHolder.class);

        // The scan the reserved-scan task runs: installed apps only (the stand-in engine reports them clean).
        new AntiVirusScanner(app).syncScanning(EnumSet.of(ScanResultModel.ScanRange.OnApps),
                BaseVirusScanner.ScanState.ReservedScanning, false);

        List<?> today = AntivirusScanHistoryFragment.queryHistoryForDay(CalendarDay.today());
        assertEquals(1, today.size());
        ScanResultModel record = (ScanResultModel) today.get(0);
        assertEquals(ScanType.RESERVED.value(), (int) record.type);
        assertEquals(EnumSet.of(ScanResultModel.ScanRange.OnApps), ScanResultModel.convertScanRangeEnumSet(record.rangeFlag));

        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        assertTrue(AntivirusScanHistoryFragment.queryHistoryForDay(CalendarDay.from(yesterday)).isEmpty());
    }
}
