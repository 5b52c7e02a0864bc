/*
 * Shows the license end date and the days left, reading the end time in milliseconds from the
 * store that LicenseProvider returns. getStatusText and getSummary both turn that time into a day
 * count through daysFromNow, which compares calendar dates rather than elapsed time. The status
 * text is built as HTML and parsed on return; the summary is plain text.
 */
package app.cleaner.item;

import android.content.Context;

import com.dorvira.alyac.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.license4.LicenseProvider;
import app.license4.LicenseStore;
import app.model.HtmlUtils;

public class LicenseInfoCard implements DisplayItem {
    @Override
    public CharSequence getTitleText(Context context) {
        return context.getString(R.string.preference_title_license_info);
    }

    @Override
    public CharSequence getStatusText(Context context) {
        StringBuilder sb = new StringBuilder();

            final LicenseStore provider = LicenseProvider.getLicense(context);
            final long endTime = (long) provider.getLicenseEndTime().getValue();

            // -1 means there is no license end time
            if (endTime != -1L) {
                // A count of zero or less means the end date is today or already past, so the
                // ended text replaces the days-left text.
                final long daysLeft = daysFromNow(endTime);
                if (daysLeft <= 0) {
                    sb.append(context.getString(R.string.premium_info_end));
                } else {
                    sb.append(context.getString(R.string.premium_info_rest_day_text, daysLeft));
                }

                String dateFormat = context.getString(R.string.premium_info_date_format);
                SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, Locale.getDefault());
                // The <br> becomes a line break only because the whole string is parsed as HTML on
                // return; with no end time the builder stays empty.
                sb.append("<br>");
                sb.append(context.getString(R.string.premium_info_end_text)).append(" ").append(sdf.format(new Date(endTime)));
            }

        return HtmlUtils.fromHtml(sb.toString());
    }

    @Override
    public CharSequence getSummary(Context context) {

            final long endTime = (long) LicenseProvider.getLicense(context).getLicenseEndTime().getValue();
            final long daysLeft = daysFromNow(endTime);
            // Any non-positive count, meaning an end date of today or earlier, returns the ended
            // text instead of a day count.
            if (daysLeft <= 0) {
                return context.getString(R.string.premium_info_end);
            }
            return context.getString(R.string.preference_title_license_info_summary, daysLeft);

    }

    /**
     * Counts calendar days as year times 365 plus day of year for both dates, in the default time
     * zone. Example: day 100 now and day 110 of the same year gives 10, and day 365 of one year to
     * day 1 of the next gives 1.
     */
    public static long daysFromNow(long otherTime) {
        Calendar now = Calendar.getInstance();

        Calendar other = Calendar.getInstance();
        other.setTimeInMillis(otherTime);

        int thisDay = now.get(Calendar.DAY_OF_YEAR);
        int thisYear = now.get(Calendar.YEAR);

        int otherDay = other.get(Calendar.DAY_OF_YEAR);
        int otherYear = other.get(Calendar.YEAR);

        final long daysLeft = (otherYear * 365L + otherDay) - (thisYear * 365L + thisDay);
        return daysLeft;
    }

    @Override
    public CharSequence getButtonText(Context context) {
        return "";
    }
}
