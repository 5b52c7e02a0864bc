package app.labels;

import android.content.Context;

import app.filecleaner.ui.FileCleanGroupBuilder;
import app.provider.IconProvider;

/**
 * Turns a junk group's class name (the label that scans and reports carry) into its category title.
 */
public class CategoryLabelProvider implements IconProvider<String, String> {
    @Override
    public String get(Context context, String groupClassName) {
        return FileCleanGroupBuilder.CleanCategory.titleOf(FileCleanGroupBuilder.CleanCategory.categoryOf(groupClassName), context);
    }
}
