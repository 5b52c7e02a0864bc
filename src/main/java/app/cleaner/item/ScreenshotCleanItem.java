/*
 * List row for the screenshot-cleaning entry: a fixed title resource with empty status and
 * summary. The button text is null, as in StorageInfoItem, and the header flag and text drawable
 * keep the interface defaults of false and 0.
 */
package app.cleaner.item;

import android.content.Context;

import com.dorvira.alyac.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ScreenshotCleanItem implements DisplayItem {

    @Override
    @Nullable
    public CharSequence getButtonText(@NotNull Context context) {
        return null;
    }

    @Override
    @NotNull
    public CharSequence getStatusText(@NotNull Context context) {
        return "";
    }

    @Override
    @NotNull
    public CharSequence getSummary(@NotNull Context context) {
        return "";
    }

    @Override
    @NotNull
    public CharSequence getTitleText(@NotNull Context context) {
        return context.getString(R.string.image_comparison_screenshot_clean_title);
    }
}
