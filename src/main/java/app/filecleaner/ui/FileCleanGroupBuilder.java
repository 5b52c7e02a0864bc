/*
 * Builds the file-clean list from scanned junk groups. It sorts each group into a fixed category,
 * gives each category one CheckedGroupHeader, and fills that header with the rows that
 * FileCleanItemBuilder makes for each group. It then refreshes each header's checked size and puts
 * a spacer after each header. CleanCategory holds the mapping from group class to category and
 * title.
 */
package app.filecleaner.ui;

import android.content.Context;

import app.cleanup.JunkGroup;
import app.cleaner.EmptyFolderGroup;
import app.cleaner.InternalCacheGroup;
import app.cleaner.JunkCacheGroup;
import app.cleaner.LogFilesGroup;
import app.cleaner.TempFilesGroup;
import app.cleaner.ThumbnailGroup;
import app.cleaner.UninstalledAppGroup;
import app.cleaner.UnusedApkGroup;
import app.junk.LogCategory;
import app.list.item.ExpandableHeaderItem;
import app.list.item.SpaceHeaderItem;
import app.list.item.SubItem;
import app.list.item.TitledItem;
import app.provider.IconProvider;

import com.dorvira.alyac.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FileCleanGroupBuilder implements IconProvider<List<JunkGroup>, List<TitledItem>> {
    @Override
    public List<TitledItem> get(Context context, List<JunkGroup> abstractGroupList) {
        // Because an EnumMap iterates in declaration order, the headers come out as Caches,
        // EmptyDirs, UnusedApks, Uninstalled, Thumbnails, Etc, whatever the input order.
        // Categories with no groups get no header.
        EnumMap<CleanCategory, ExpandableHeaderItem> groupHeaderEnumMap = new EnumMap<>(CleanCategory.class);

        for (JunkGroup abstractGroup : abstractGroupList) {
            CleanCategory cleanCategory = CleanCategory.categoryOf(abstractGroup);

            ExpandableHeaderItem groupCheckedHeader;
            if (!groupHeaderEnumMap.containsKey(cleanCategory)) {
                // The header's identifier is the class name of the first group that falls into
                // this category; later groups of the same category reuse it.
                groupCheckedHeader = new CheckedGroupHeader(
                        abstractGroup.getClass().getName(),
                        context);
                groupCheckedHeader.setTitle(CleanCategory.titleOf(cleanCategory, context));

                groupHeaderEnumMap.put(CleanCategory.categoryOf(abstractGroup), groupCheckedHeader);
            } else {
                groupCheckedHeader = groupHeaderEnumMap.get(cleanCategory);
            }

            // Each row is linked to its header before being added, so the row's click handling can
            // reach the header.
            for (SubItem fileCleanItem : new FileCleanItemBuilder().get(context, abstractGroup)) {
                fileCleanItem.setHeader(groupCheckedHeader);
                groupCheckedHeader.addSubItem(fileCleanItem);
            }
        }

        // Runs only after all rows are added, so each header's check size counts every row.
        for (CleanCategory cleanCategory : CleanCategory.values()) {
            if (groupHeaderEnumMap.containsKey(cleanCategory)) {
                ((CheckedGroupHeader) groupHeaderEnumMap.get(cleanCategory)).onRefreshCheckSize();
            }
        }

        List<TitledItem> returnValue = new ArrayList<>(groupHeaderEnumMap.values());

        // A spacer follows every group header
        if (!returnValue.isEmpty()) {
            // The list grows by one on each insert, so stepping by two puts a spacer after each
            // header. For example, [A, B, C] becomes [A, S, B, S, C, S], and the spacers get the
            // ids "SHI 0", "SHI 2" and "SHI 4".
            for (int i = 0; i < returnValue.size(); i = i + 2) {
                returnValue.add(i + 1, new SpaceHeaderItem("SHI " + i, true));
            }
        }

        return returnValue;
    }

    /**
     * Each constant holds a title string resource and the exact JunkGroup classes it covers.
     * LogCategory is listed under Thumbnails, and LogFilesGroup and TempFilesGroup under Etc.
     */
    public enum CleanCategory {
        Caches(R.string.scan_file_merged_header_title_cache, InternalCacheGroup.class, JunkCacheGroup.class)
        ,
        EmptyDirs(R.string.scan_file_merged_header_title_empty_folder, EmptyFolderGroup.class)
        ,
        UnusedApks(R.string.scan_file_merged_header_title_unused_apk, UnusedApkGroup.class)
        ,
        Uninstalled(R.string.scan_file_merged_header_title_uninstalled_app, UninstalledAppGroup.class)
        ,
        Thumbnails(R.string.scan_file_merged_header_title_thumbnail, ThumbnailGroup.class, LogCategory.class)
        ,
        Etc(R.string.scan_file_merged_header_title_etc, LogFilesGroup.class, TempFilesGroup.class)
        ;

        private final Set<Class<? extends JunkGroup>> mGroupLookUpTable;
        private final int titleResId;

        @SafeVarargs
        CleanCategory(int res, Class<? extends JunkGroup>... itemGroup) {
            this.mGroupLookUpTable = new HashSet<>();

            this.titleResId = res;
            this.mGroupLookUpTable.addAll(Arrays.asList(itemGroup));
        }

        public static String titleOf(CleanCategory cleanCategory, Context context) {
            return cleanCategory.getTitle(context);
        }

        /**
         * The match uses the group's exact runtime class, so a class missing from every table,
         * subclasses included, falls back to Etc.
         */
        public static CleanCategory categoryOf(JunkGroup abstractGroup) {
            return CleanCategory.find(abstractGroup);
        }

        /**
         * Does the same lookup by fully qualified class name, so it also works when only a stored
         * name is known; unknown names give Etc.
         */
        public static CleanCategory categoryOf(String groupClassName) {
            for (CleanCategory cleanCategory : CleanCategory.values()) {
                for (Class<? extends JunkGroup> itemGroup : cleanCategory.mGroupLookUpTable) {
                    if (itemGroup.getName().equals(groupClassName)) {
                        return cleanCategory;
                    }
                }
            }

            return Etc;
        }

        private boolean contains(Class<? extends JunkGroup> itemGroup) {
            return mGroupLookUpTable.contains(itemGroup);
        }

        private static CleanCategory find(JunkGroup abstractGroup) {
            for (CleanCategory cleanCategory : CleanCategory.values()) {
                if (cleanCategory.contains(abstractGroup.getClass())) {
                    return cleanCategory;
                }
            }

            return Etc;
        }

        /**
         * Resolved on each call from the given context's resources.
         */
        private String getTitle(Context context) {
            return context.getResources().getString(titleResId);
        }
    }
}
