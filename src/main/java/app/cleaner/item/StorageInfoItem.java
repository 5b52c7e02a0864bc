/*
 * List row for device storage: fixed title, empty status, null button text, and a summary chosen
 * by the status of the file-cleaning permission check.
 */
package app.cleaner.item;

import android.content.Context;

import com.dorvira.alyac.R;

import app.format.FileSizeFormatter;
import safety.issue.IssueStatus;
import permissions.PermissionCheckItem;
import app.util4.StorageUtils;

public final class StorageInfoItem implements DisplayItem {

    @Override
    public CharSequence getButtonText(Context context) {
        return null;
    }

    @Override
    public CharSequence getStatusText(Context context) {
        return "";
    }

    @Override
    public CharSequence getSummary(Context context) {
        // Without file access only the permission hint can be shown
        if (PermissionCheckItem.FileCleaningPermissionDenied.getStatus().equalMoreSeriousThan(IssueStatus.Warning)) {
            return context.getString(R.string.summary_permission_label);
        }
        // Used space is total minus available, both read from StorageUtils; for example, 64 GB
        // total and 20 GB free gives 44 GB, which FileSizeFormatter formats into the summary
        // string.
        return context.getString(R.string.summary_storage_info,
                FileSizeFormatter.formatFileSize(context, StorageUtils.getTotalSize(context) - StorageUtils.getAvailableSize(context)));
    }

    @Override
    public CharSequence getTitleText(Context context) {
        return context.getString(R.string.title_text_storage_info);
    }
}
