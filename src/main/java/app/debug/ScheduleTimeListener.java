/*
 * Completes a date-then-time pick by writing a fake scan result at the chosen moment. The date
 * comes from the constructor and the time from onTimeSet, and both go into the owner's shared
 * calendar. A fixed normal-scan record is then built, rows that start later are deleted, and the
 * record is saved through ScanSummaryRepository.
 */
package app.debug;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.google.common.collect.Lists;
import com.raizlabs.android.dbflow.sql.language.Delete;

import antivirus.scan.ScanItemModelAdapter;
import antivirus.scan.ScanResultModel;
import antivirus.scan.ScanType;
import app.scan5.ScanSummaryRepository;

public final class ScheduleTimeListener implements TimePickerDialog.OnTimeSetListener {
    public final ScheduleDateListener owner;
    public final int year;
    public final int month;
    public final int day;

    public ScheduleTimeListener(ScheduleDateListener scheduleDateListener, int i, int i2, int i3) {
        this.owner = scheduleDateListener;
        this.year = i;
        this.month = i2;
        this.day = i3;
    }

    @Override
    public void onTimeSet(TimePicker view, int hour, int minute) {
        ScheduleDateListener scheduleDateListener = this.owner;
        // The calendar is reset to now first because Calendar.set leaves seconds and milliseconds
        // alone. For example, picking 09:30 at 14:05:42.500 gives 09:30:42.500 on the chosen day.
        // The month is zero-based, as in Calendar.
        scheduleDateListener.calendar.setTimeInMillis(System.currentTimeMillis());
        scheduleDateListener.calendar.set(this.year, this.month, this.day, hour, minute);
        ScanResultModel scanResultModel = new ScanResultModel();
        scanResultModel.appCount = 1234L;
        scanResultModel.fileCount = 1234L;
        scanResultModel.isCancel = Boolean.FALSE;
        scanResultModel.cloudAppCount = 1234L;
        scanResultModel.cloudFileCount = 1234L;
        long timeInMillis = scheduleDateListener.calendar.getTimeInMillis();
        scanResultModel.startDate = timeInMillis;
        scanResultModel.endDate = timeInMillis;
        scanResultModel.type = ScanType.NORMAL.value();
        scanResultModel.setVirusScanDetectedItemList(Lists.newArrayList());
        // Drop records that start after the new one
        Delete.table(ScanResultModel.class, ScanItemModelAdapter.startDate.greaterThan(scanResultModel.startDate));
        ScanSummaryRepository summaryRepository = ScanSummaryRepository.INSTANCE;
        summaryRepository.record(scanResultModel);
        // The last scanned model is read and turned into a string, and the result is discarded.
        summaryRepository.getLastScannedModel(false, false).toString();
    }
}
