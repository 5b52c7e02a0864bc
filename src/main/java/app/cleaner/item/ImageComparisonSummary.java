/*
 * Display item for image comparison. Its status text either asks for storage permission or
 * describes the saved scan period. The period is kept in ImageComparisonPreferences as an enum
 * constant name and turned back into a ScanPeriod with valueOf.
 */
package app.cleaner.item;

import android.content.Context;

import com.dorvira.alyac.R;

import org.jetbrains.annotations.NotNull;

import app.imagecompare4.ImageComparisonPreferences;
import app.imagecompare5.ScanPeriod;
import permissions.PermissionCheckItem;
import safety.issue.IssueStatus;
import text.StringFormatter;

public final class ImageComparisonSummary implements DisplayItem {
    @NotNull
    @Override
    public CharSequence getTitleText(@NotNull Context context) {
        String string = context.getString(R.string.title_text_image_comparison);

        return string;
    }

    @NotNull
    @Override
    public CharSequence getSummary(@NotNull Context context) {
        // The summary uses the same resource as the title.
        String string = context.getString(R.string.title_text_image_comparison);

        return string;
    }

    @NotNull
    @Override
    public CharSequence getStatusText(@NotNull Context context) {
        String response1;

        // A file cleaning permission status of Warning or worse replaces the period text with the
        // permission prompt.
        if (PermissionCheckItem.FileCleaningPermissionDenied.getStatus().equalMoreSeriousThan(IssueStatus.Warning)) {
            response1 = context.getString(R.string.storage_info_primary_permission_text);

        } else {
            String response2;
            ImageComparisonPreferences preferences = ImageComparisonPreferences.INSTANCE;
            // ALL gets its own total wording, and every other period shares one format string.
            // valueOf throws if the stored name matches no constant.
            if (ScanPeriod.valueOf(preferences.getImageComparisonPeriod()) == ScanPeriod.ALL) {
                response2 = context.getString(R.string.image_comparison_primary_summary_2_total);
            } else {
                response2 = context.getString(R.string.image_comparison_primary_summary_2);
            }

            Object[] formatArgs = new Object[1];
            // The stored name is read and converted a second time to look up the period's
            // display-name resource.
            ScanPeriod scanPeriod = ScanPeriod.valueOf(preferences.getImageComparisonPeriod());
            int periodNameRes = scanPeriod.getPeriodName();
            String periodName = context.getString(periodNameRes);

            formatArgs[0] = periodName;

            // The single argument is the period's display name, so for SEVEN_DAYS its name fills
            // the one placeholder in the chosen format.
            response1 = StringFormatter.format(formatArgs, 1, response2, "format(...)");
        }

        return response1;
    }

    @NotNull
    @Override
    public CharSequence getButtonText(@NotNull Context context) {
        String string = context.getString(R.string.image_comparison_primary_button_text);

        return string;
    }
}
