/*
 * Display item for the app list sorted by storage use. Its status text reports the total size of
 * installed apps and switches to a warning wording once that size reaches half of device storage.
 */
package app.cleaner.item;

import android.content.Context;

import com.dorvira.alyac.R;

import app.management.task.InstalledAppManager;
import app.model.HtmlUtils;
import app.format.FileSizeFormatter;
import app.util4.StorageUtils;

public final class AppStorageSummary implements DisplayItem {
    @Override
    public CharSequence getTitleText(Context context) {
        return context.getString(R.string.title_text_app_list_by_storage_usage);
    }

    @Override
    public CharSequence getSummary(Context context) {
        return context.getString(R.string.status_text_app_list_by_storage_usage);
    }

    @Override
    public CharSequence getStatusText(Context context) {
        long installedAppSize = InstalledAppManager.INSTANCE.getInstalledAppSize();
        // A size of 0 gives an empty status instead of a formatted zero, and the total storage is
        // then not read.
        if (installedAppSize == 0) {
            return "";
        }

        long totalSize = StorageUtils.getTotalSize(context);
        // Half is taken with integer division. With 64,000,000,000 bytes of total storage, apps
        // using 32,000,000,000 bytes or more get the warning string. Either format receives the
        // formatted size and is parsed as HTML.
        if (installedAppSize >= (totalSize / 2)) {
            return HtmlUtils.fromHtml(context.getString(
                    R.string.status_text_app_list_by_storage_usage_warning,
                    FileSizeFormatter.formatFileSize(context, installedAppSize)));
        }

        return HtmlUtils.fromHtml(context.getString(
                R.string.status_text_app_list_by_storage_usage_normal,
                FileSizeFormatter.formatFileSize(context, installedAppSize)));
    }

    @Override
    public CharSequence getButtonText(Context context) {
        // This item has no button text and returns null.
        return null;
    }
}
