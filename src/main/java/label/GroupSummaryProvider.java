package label;

import android.content.Context;

import androidx.core.util.Pair;

import java.util.List;

import app.cache.CacheItem;
import app.cleanup.JunkGroup;
import app.label.GroupTitleProvider;
import app.provider.IconProvider;
import app.resource.ResourceUtils;

import com.dorvira.alyac.R;

/**
 * Summary line of a file-clean group's detail: a single item's own title (an APK's app label, else
 * its name), else the number of items.
 */
public class GroupSummaryProvider implements IconProvider<Pair<JunkGroup, List<CacheItem>>, String> {
    @Override
    public String get(Context context, Pair<JunkGroup, List<CacheItem>> pair) {
        if (pair.second.size() == 1) {
            return new GroupTitleProvider().get(context, pair);
        }
        return ResourceUtils.getQuantityString(context, R.plurals.file_clean_group_summary_items, pair.second.size());
    }
}
