package comparators;

import com.dorvira.alyac.user_interface.pages.sub_pages.memory_cleaning.model.WhiteListInfoItem;

import java.text.Collator;
import java.util.Comparator;

/**
 * Orders the whitelist page: apps whitelisted by default first, then those the user whitelisted,
 * then the rest, each group by app label.
 */
public class WhiteListComparator implements Comparator<WhiteListInfoItem> {
    private final Collator collator = Collator.getInstance();

    @Override
    public int compare(WhiteListInfoItem item1, WhiteListInfoItem item2) {
        int rank = Integer.compare(rankOf(item1), rankOf(item2));
        if (rank != 0) return rank;
        return collator.compare(String.valueOf(WhiteListInfoItem.appInfoOf(item1).appLabel),
                String.valueOf(WhiteListInfoItem.appInfoOf(item2).appLabel));
    }

    private static int rankOf(WhiteListInfoItem item) {
        if (WhiteListInfoItem.isDefaultWhiteListItemOf(item)) return 0;
        if (item.isWhiteListItem()) return 1;
        return 2;
    }
}
