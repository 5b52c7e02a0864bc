/*
 * Runs the usage debug log for one day on a worker thread. It takes the midnight Calendar from
 * UsageLogDateListener and passes a start time plus an end time exactly one day of milliseconds
 * later. The log call receives the owner fragment's context.
 */
package app.debug;

import android.os.AsyncTask;

import androidx.annotation.NonNull;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import app.usage.AppStatisticsCollector;

/**
 * 선택한 날짜 하루 동안의 사용량 디버그 로그를 표시하는 작업.
 */
public final class UsageLogTask extends AsyncTask<Void, Void, Void> {

    public final UsageLogDateListener owner;
    public final Calendar calendar;

    public UsageLogTask(
        @NonNull UsageLogDateListener owner,
        @NonNull Calendar calendar
    ) {
        this.owner = owner;
        this.calendar = calendar;
    }

    @Override
    public Void doInBackground(Void... p) {
        // The range runs from the start instant to start + 86,400,000 ms, a fixed 24-hour span
        // counted from the picked midnight.
        AppStatisticsCollector.Companion.showUsageDebugLog(
            this.owner.fragment.getContext(),
            this.calendar.getTimeInMillis(),
            this.calendar.getTimeInMillis() + TimeUnit.DAYS.toMillis(1)
        );
        // Nothing is returned and onPostExecute is not overridden, so the task updates no view
        // when it finishes.
        return null;
    }
}
