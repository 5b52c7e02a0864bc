/*
 * Display item for scan exclusions. Its status text counts excluded items by running the antivirus
 * exclude task with a parameter map and reading the count back from that same map.
 */
package app.cleaner.item;

import android.content.Context;

import com.dorvira.alyac.R;

import app.di3.TaskRegistry;
import app.event.ParamKey;
import app.event.ParamMap;
import app.model.HtmlUtils;
import app.resource.ResourceUtils;

public final class ScanExcludeSummary implements DisplayItem {
    @Override
    public CharSequence getTitleText(Context context) {
        return context.getString(R.string.title_text_scan_exclude);
    }

    @Override
    public CharSequence getSummary(Context context) {
        return "";
    }

    @Override
    public CharSequence getStatusText(Context context) {
        long excludeItemCount;
        ParamMap paramMap = new ParamMap(ScanExcludeSummary.class);
        // Exclude type 4 is passed in. The count is read right after start returns, so it holds
        // whatever the task stored in the map by then, or 0 if nothing was stored.
        paramMap.put(ParamKey.AntiVirusExcludeType, 4);
        TaskRegistry.AntiVirus.getTask("VIRUS_EXCLUDE", false).start(paramMap);
        excludeItemCount = paramMap.getLong(ParamKey.AntiVirusExcludeItemCount, 0);
        if (excludeItemCount == 0) {
            return "";
        }
        // The long count is cast to int to pick the plural form, and the string is parsed as HTML.
        return HtmlUtils.fromHtml(ResourceUtils.getQuantityString(context, R.plurals.antivirus_exclude_summary, (int) excludeItemCount));
    }

    @Override
    public CharSequence getButtonText(Context context) {
        return null;
    }
}
