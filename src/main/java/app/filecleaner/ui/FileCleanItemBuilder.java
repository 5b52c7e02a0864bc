/*
 * Turns one junk group into list rows. Empty folders, internal caches, thumbnails, logs and temp
 * files become one merged row; every other group becomes one row per cache item. Each row gets a
 * unique identifier from a static counter, a title and subtitle chosen by group type, and a
 * default check state.
 */
package app.filecleaner.ui;

import android.content.Context;

import androidx.core.util.Pair;

import app.cache.CacheFileItem;
import app.cache.CacheItem;
import app.cleaner.EmptyFolderGroup;
import app.cleaner.InternalCacheGroup;
import app.cleaner.JunkCacheGroup;
import app.cleaner.LogFilesGroup;
import app.cleaner.TempFilesGroup;
import app.cleaner.ThumbnailGroup;
import app.cleaner.UninstalledAppGroup;
import app.cleaner.UnusedApkGroup;
import app.cleanup.JunkGroup;
import app.clean.CleanSizeCalculator;
import app.format.FileSizeFormatter;
import app.junk.LogCategory;
import app.label.CacheFileSubtitleProvider;
import app.labels.CategoryLabelProvider;
import app.label.GroupTitleProvider;
import app.list.item.SubItem;
import app.list.item.TitledItem;
import app.provider.IconProvider;
import app.resource.ResourceUtils;

import com.dorvira.alyac.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FileCleanItemBuilder implements IconProvider<JunkGroup, List<SubItem>> {
    /**
     * Shared by every builder and only incremented, so identifiers do not repeat among rows built
     * in this process.
     */
    public static long nextId = 0L;

    /**
     * Unused APK and LogCategory groups are absent, so their rows start unchecked, as do rows for
     * any group type not listed here.
     */
    public static boolean isCheckedByDefault(JunkGroup abstractGroup) {
        return abstractGroup instanceof EmptyFolderGroup
                || abstractGroup instanceof JunkCacheGroup
                || abstractGroup instanceof InternalCacheGroup
                || abstractGroup instanceof ThumbnailGroup
                || abstractGroup instanceof UninstalledAppGroup
                || abstractGroup instanceof LogFilesGroup
                || abstractGroup instanceof TempFilesGroup
                ;
    }

    @Override
    public List<SubItem> get(Context context, JunkGroup abstractGroup) {
        List<SubItem> returnValue = new ArrayList<>();

        // These groups are shown as a single merged item
        if (abstractGroup instanceof EmptyFolderGroup
                || abstractGroup instanceof InternalCacheGroup
                || abstractGroup instanceof ThumbnailGroup
                || abstractGroup instanceof LogCategory
                || abstractGroup instanceof LogFilesGroup
                || abstractGroup instanceof TempFilesGroup) {
            // The group's item set is copied into a list, because CleanGroupItem and the size
            // calculator take a List.
            List<CacheItem> cacheItemList = new ArrayList<>(abstractGroup.getItemSet());
            SubItem fileCleanItem = new CleanGroupItem(
                    String.valueOf(nextId++),
                    abstractGroup,
                    cacheItemList);

            long fileSize = new CleanSizeCalculator().get(context, new Pair<>(abstractGroup, cacheItemList));
            // This size title is kept only for empty folders; the branch below replaces it for the
            // other merged groups.
            fileCleanItem.setTitle(FileSizeFormatter.formatShortFileSize(context, fileSize));

            if (abstractGroup instanceof EmptyFolderGroup) {
                fileCleanItem.setTitle(FileSizeFormatter.formatShortFileSize(context, fileSize));
                // For empty folders the subtitle is a plural string built from the number of
                // folders, for example 3 folders with the "other" form.
                fileCleanItem.setSubtitle(ResourceUtils.getQuantityString(context, R.plurals.empty_folder_subitem_info, abstractGroup.getItemSet().size()));
            } else {
                // Other merged groups use a label chosen by the group's class name, with the size
                // as the subtitle.
                fileCleanItem.setTitle(new CategoryLabelProvider().get(context, abstractGroup.getClass().getName()));
                fileCleanItem.setSubtitle(FileSizeFormatter.formatShortFileSize(context, fileSize));
            }

            fileCleanItem.setChecked(isCheckedByDefault(abstractGroup));
            returnValue.add(fileCleanItem);

            return returnValue;
        }

        // For example, a JunkCacheGroup with three items yields three rows, each sized from its
        // single item alone.
        for (CacheItem cacheItem : new ArrayList<>(abstractGroup.getItemSet())) {
            SubItem fileCleanItem = new CleanGroupItem(
                    String.valueOf(nextId++),
                    abstractGroup,
                    Collections.singletonList(cacheItem));

            long fileSize = new CleanSizeCalculator().get(context, new Pair<>(abstractGroup, Collections.singletonList(cacheItem)));

            if (abstractGroup instanceof UnusedApkGroup) {
                fileCleanItem.setTitle(new GroupTitleProvider().get(context, new Pair<>(abstractGroup, Collections.singletonList(cacheItem))));
                // Unused APK rows need CacheFileItem entries, or this cast fails.
                fileCleanItem.setSubtitle(new CacheFileSubtitleProvider().get(context, (CacheFileItem) cacheItem));
            } else {
                // Other per-item rows show their own size as the title and the item's name as the
                // subtitle.
                fileCleanItem.setTitle(FileSizeFormatter.formatShortFileSize(context, fileSize));
                fileCleanItem.setSubtitle(cacheItem.getName());
            }
            fileCleanItem.setChecked(isCheckedByDefault(abstractGroup));

            returnValue.add(fileCleanItem);
        }

        return returnValue;
    }
}
