/*
 * Display item for download folder cleaning that has only a title. The summary and status are
 * empty strings and the button text is null, matching the NotNull and Nullable markers on each
 * method.
 */
package app.cleaner.item;

import android.content.Context;

import com.dorvira.alyac.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DownloadFolderCleanSummary implements DisplayItem {

    @NotNull
    @Override
    public CharSequence getTitleText(@NotNull Context context) {
        // The title comes from a string resource in the image comparison group.
        String string = context.getString(R.string.image_comparison_download_folder_clean_title);

        return string;
    }
    @NotNull
    @Override
    public CharSequence getSummary(@NotNull Context context) {
        return "";
    }
    @NotNull
    @Override
    public CharSequence getStatusText(@NotNull Context context) {
        return "";
    }
    @Nullable
    @Override
    public CharSequence getButtonText(@NotNull Context context) {
        return null;
    }
}
