package sorting;

import android.content.Context;

import com.dorvira.alyac.R;

import app.filecleaner.FileInfo;
import app.filecleaner.FileItem;
import app.filecleaner.ThumbItem;
import app.list.item.SubItem;
import app.list.item.TitledItem;
import eu.davidea.flexibleadapter.items.IFlexible;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds the header groups of a file list: each file goes under the category that getCategory
 * gives it, the headers are ordered by getComparator and the files of a group by the sort field.
 */
public abstract class SortOption {

    public enum SortField {
        FromFileName, FromFileSize, FromLastModified
    }

    /**
     * Declaration order runs from the oldest to the newest group; the header comparator reverses
     * it, so the newest group comes first.
     */
    public enum DateCategory implements TitledOption {
        Older(R.string.storage_info_detail_sort_by_date_category_older),
        ThisYear(R.string.storage_info_detail_sort_by_date_category_this_year),
        ThisMonth(R.string.storage_info_detail_sort_by_date_category_this_month),
        ThisWeek(R.string.storage_info_detail_sort_by_date_category_this_week),
        Yesterday(R.string.storage_info_detail_sort_by_date_category_yesterday),
        Today(R.string.storage_info_detail_sort_by_date_category_today);

        private final int mTitleResourceId;

        DateCategory(int titleResourceId) {
            mTitleResourceId = titleResourceId;
        }

        /**
         * Unknown or null names fall back to Older.
         */
        public static DateCategory fromName(String name) {
            for (DateCategory category : values()) {
                if (category.name().equals(name)) {
                    return category;
                }
            }
            return Older;
        }

        public static Comparator<TitledItem> getHeaderItemComparator(boolean reversed) {
            return new IdOrderComparator(reversed);
        }

        /**
         * The newest category whose start is not after the given time.
         */
        public static DateCategory getMatched(long lastModified) {
            DateCategory[] categories = values();
            for (int i = categories.length - 1; i > 0; i--) {
                if (lastModified >= categories[i].getStart()) {
                    return categories[i];
                }
            }
            return Older;
        }

        // Start of the period in local time; Older has no start.
        private long getStart() {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            switch (this) {
                case Today:
                    break;
                case Yesterday:
                    calendar.add(Calendar.DAY_OF_YEAR, -1);
                    break;
                case ThisWeek:
                    calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
                    break;
                case ThisMonth:
                    calendar.set(Calendar.DAY_OF_MONTH, 1);
                    break;
                case ThisYear:
                    calendar.set(Calendar.DAY_OF_YEAR, 1);
                    break;
                default:
                    return Long.MIN_VALUE;
            }
            return calendar.getTimeInMillis();
        }

        @Override
        public String getTitle(Context context) {
            return context.getString(mTitleResourceId);
        }
    }

    /**
     * One group for every file.
     */
    public enum DefaultCategory implements TitledOption {
        Normal(R.string.storage_info_detail_sort_by_default_category_normal);

        private final int mTitleResourceId;

        DefaultCategory(int titleResourceId) {
            mTitleResourceId = titleResourceId;
        }

        public static Comparator<TitledItem> getHeaderItemComparator() {
            return new NullComparator();
        }

        @Override
        public String getTitle(Context context) {
            return context.getString(mTitleResourceId);
        }
    }

    protected final SortField sortField;

    public SortOption(SortField field) {
        sortField = field;
    }

    public abstract Comparator getComparator();

    public abstract TitledOption getCategory(FileInfo fileInfo);

    /**
     * Files are ordered by the sort field: name ascending, size largest first, last modified
     * newest first.
     */
    protected Comparator<SubItem> getItemComparator() {
        switch (sortField) {
            case FromFileSize:
                return new FileSizeComparator();
            case FromLastModified:
                return Collections.reverseOrder(new LastModifiedComparator());
            default:
                return new FileNameComparator();
        }
    }

    /**
     * Images and videos become thumbnails, every other file a list row.
     */
    protected SubItem createSubItem(FileInfo fileInfo, Context context) {
        if (fileInfo.type == FileInfo.FileType.Image || fileInfo.type == FileInfo.FileType.Video) {
            return new ThumbItem(fileInfo, context);
        }
        return new FileItem(fileInfo, context);
    }

    /**
     * @param files FileInfo elements
     * @return the headers in display order, each holding its files
     */
    public List<IFlexible> get(Context context, List<?> files) {
        Map<String, FileGroupSummary> headers = new LinkedHashMap<>();
        if (files != null) {
            for (Object file : files) {
                FileInfo fileInfo = (FileInfo) file;
                TitledOption category = getCategory(fileInfo);
                FileGroupSummary header = headers.get(category.name());
                if (header == null) {
                    header = new FileGroupSummary(category.name(), context);
                    header.setTitle(category.getTitle(context));
                    headers.put(category.name(), header);
                }
                SubItem subItem = createSubItem(fileInfo, context);
                subItem.setHeader(header);
                header.addSubItem(subItem);
            }
        }

        List<FileGroupSummary> result = new ArrayList<>(headers.values());
        Collections.sort(result, (Comparator<? super FileGroupSummary>) getComparator());
        Comparator<SubItem> itemComparator = getItemComparator();
        for (FileGroupSummary header : result) {
            Collections.sort(header.getSubItems(), itemComparator);
            header.onRefreshCheckSize();
        }
        return new ArrayList<IFlexible>(result);
    }
}
