/*
 * Display item for the last antivirus scan. The title gives the weekday and short time of the last
 * scan time read from ScanSummaryRepository. The summary and the button text both depend on
 * whether the last scan's list of detected items is empty.
 */
package app.cleaner.item;

import android.content.Context;

import com.dorvira.alyac.R;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.List;

import antivirus.scan.AntiVirusOnAccessScanDetectedItem;
import app.model.HtmlUtils;
import app.resource.ResourceUtils;
import app.scan5.ScanSummaryRepository;

public final class LastScanSummary implements DisplayItem {
    @Override
    public CharSequence getTitleText(Context context) {
        Object[] dateParams = new Object[2];
        long lastScanTime = ScanSummaryRepository.INSTANCE.getLastScanTime(true);

        Calendar calendar = Calendar.getInstance();
        // The epoch milliseconds pass through a Timestamp into a Calendar only so the day of the
        // week can be read.
        calendar.setTime(new Timestamp(lastScanTime));

        DateFormatSymbols symbols = DateFormatSymbols.getInstance();
        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday and indexes getWeekdays
        // directly, whose index 0 is an empty entry. For example, a Wednesday gives index 4.
        dateParams[0] = symbols.getWeekdays()[calendar.get(Calendar.DAY_OF_WEEK)];
        dateParams[1] = DateFormat.getTimeInstance(DateFormat.SHORT).format(lastScanTime);

        return context.getString(R.string.title_text_anti_virus_progressing_card, dateParams);
    }

    @Override
    public CharSequence getSummary(Context context) {
        ScanSummaryRepository scanSummaryRepo = ScanSummaryRepository.INSTANCE;

        List<AntiVirusOnAccessScanDetectedItem> detectedItems = scanSummaryRepo.getLastScanDetectedItems(true);
        if (!detectedItems.isEmpty()) {
            // The number of detected items picks the plural form, and the result is parsed as
            // HTML.
            return HtmlUtils.fromHtml(ResourceUtils.getQuantityString(context, R.plurals.title_text_anti_virus_progressing_card_danger, detectedItems.size()));
        }

        return HtmlUtils.fromHtml(context.getString(R.string.status_text_anti_virus_progressing_card_safe));
    }

    @Override
    public CharSequence getButtonText(Context context) {
        // The detected list is fetched again here. An empty list gives the OK label, and any items
        // give the cure label.
        if (ScanSummaryRepository.INSTANCE.getLastScanDetectedItems(true).isEmpty()) {
            return context.getString(R.string.label_ok);
        }

        return context.getString(R.string.label_cure);
    }

    @Override
    public CharSequence getStatusText(Context context) {
        return "";
    }
}
