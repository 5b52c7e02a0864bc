/*
 * Display item for scan history. The summary counts scan records from the last 365 days along with
 * the total number of detected items. It then picks a none text, a single-record text or a plural
 * text.
 */
package app.cleaner.item;

import android.content.Context;

import com.dorvira.alyac.R;

import java.text.NumberFormat;
import java.util.concurrent.TimeUnit;

import app.model.HtmlUtils;
import app.resource.ResourceUtils;
import app.scan5.ScanSummaryRepository;

public final class ScanHistorySummary implements DisplayItem {
    @Override
    public CharSequence getTitleText(Context context) {
        return context.getString(R.string.title_text_scan_history);
    }

    @Override
    public CharSequence getSummary(Context context) {
        long now = System.currentTimeMillis();
        ScanSummaryRepository repository = ScanSummaryRepository.INSTANCE;
        // The window runs from now minus 365 days in milliseconds up to now, so records older than
        // a year are not counted.
        long dataCount = repository.getAllRecordDataCount(now - TimeUnit.DAYS.toMillis(365), now);
        if (dataCount > 0) {
            // The detected item total is read without any time window.
            long restUrlCount = repository.getTotalScanDetectedItemsCount();

            // With exactly one record, a dedicated string takes only the detected count. In the
            // plural case, the form is chosen by the detected count cast to int, not by the record
            // count, and both numbers are formatted with the locale's grouping.
            if (dataCount == 1) {
                String summary = context.getString(R.string.summary_text_virus_scan_and_detected_count_one, NumberFormat.getInstance().format(restUrlCount));
                return HtmlUtils.fromHtml(summary);
            }
            return HtmlUtils.fromHtml(
                    ResourceUtils.getQuantityString(context,
                            R.plurals.summary_text_virus_scan_and_detected_count,
                            (int) restUrlCount,
                            NumberFormat.getInstance().format(dataCount),
                            NumberFormat.getInstance().format(restUrlCount)));
        } else {
            return context.getString(R.string.summary_text_virus_scan_none);
        }
    }

    @Override
    public CharSequence getStatusText(Context context) {
        return "";
    }

    @Override
    public CharSequence getButtonText(Context context) {
        return null;
    }
}
