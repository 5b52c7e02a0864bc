/*
 * Builds the report lines shown after a file clean. With no size data it emits one "checked" line
 * for each category in a fixed list; otherwise it emits one "cleaned" line per category, with that
 * category's formatted size. Each category key is a class name. CategoryLabelProvider turns it
 * into a display label, which is then placed into a string resource template.
 */
package app.clean;

import android.content.Context;

import com.dorvira.alyac.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.cleaner.EmptyFolderGroup;
import app.cleaner.JunkCacheGroup;
import app.cleaner.LogFilesGroup;
import app.cleaner.TempFilesGroup;
import app.cleaner.ThumbnailGroup;
import app.cleaner.UninstalledAppGroup;
import app.cleaner.UnusedApkGroup;
import app.util4.VersionChecks;

import app.format.FileSizeFormatter;
import app.provider.IconProvider;
import app.labels.CategoryLabelProvider;
import app.junk.LogCategory;

public class CleanReportBuilder implements IconProvider<Map<String, Long>, List<String>> {

    @Override
    public List<String> get(Context context, Map<String, Long> categorySizeMap) {
        List<String> reports = new ArrayList<>();
        // Null and empty maps both take the "checked" path, and a map with entries never produces
        // "checked" lines.
        if (categorySizeMap == null || categorySizeMap.size() == 0) {
            String[] labels;
            // When VersionChecks.isOverR() is true, the list starts with JunkCacheGroup, giving
            // eight lines instead of seven; the rest of the order is the same and sets the output
            // order.
            if (VersionChecks.isOverR()) {
                labels = new String[]{
                        JunkCacheGroup.class.getName()
                        , UnusedApkGroup.class.getName()
                        , LogCategory.class.getName()
                        , ThumbnailGroup.class.getName()
                        , EmptyFolderGroup.class.getName()
                        , LogFilesGroup.class.getName()
                        , TempFilesGroup.class.getName()
                        , UninstalledAppGroup.class.getName()
                };
            } else {
                labels = new String[]{
                        UnusedApkGroup.class.getName()
                        , LogCategory.class.getName()
                        , ThumbnailGroup.class.getName()
                        , EmptyFolderGroup.class.getName()
                        , LogFilesGroup.class.getName()
                        , TempFilesGroup.class.getName()
                        , UninstalledAppGroup.class.getName()
                };
            }
            for (String label : labels) {
                String message = context.getString(R.string.report_file_clean_progressed_checked, new CategoryLabelProvider().get(context, label));
                reports.add(message);
            }
        } else {
            // Output order follows the map's own key iteration order, and each value is formatted
            // by FileSizeFormatter before it goes into the template.
            for (String label : categorySizeMap.keySet()) {
                String message = context.getString(R.string.report_file_clean_progressed_cleaned, new CategoryLabelProvider().get(context, label), FileSizeFormatter.formatFileSize(context, categorySizeMap.get(label)));
                reports.add(message);
            }
        }
        return reports;
    }
}
