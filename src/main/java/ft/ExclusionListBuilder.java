package ft;

import android.content.Context;

import com.dorvira.alyac.R;
import com.dorvira.alyac.user_interface.pages.sub_pages.anti_virus.exclusion_item.AntiVirusExclusionSubItem;

import java.util.ArrayList;
import java.util.List;

import antivirus.exclusion.ExcludeItem;
import app.antivirus.detected.VirusDetectedGroupHeader;
import app.list.item.SpaceHeaderItem;
import app.list.item.TitledItem;

/**
 * Builds the scan exclusion page's list: an app group, then a file group, each holding one
 * exclusion row per item in input order, with a spacer between the two groups.
 */
public class ExclusionListBuilder {

    public List<TitledItem> get(Context context, List<ExcludeItem> exclusionItems) {
        final List<ExcludeItem> appItems = new ArrayList<>();
        final List<ExcludeItem> fileItems = new ArrayList<>();
        for (ExcludeItem item : exclusionItems) {
            if (item.isInstalledApp) {
                appItems.add(item);
            } else {
                fileItems.add(item);
            }
        }

        final List<TitledItem> itemsOnUI = new ArrayList<>();
        if (!appItems.isEmpty()) {
            itemsOnUI.add(group(context, "appItems", VirusDetectedGroupHeader.TYPE_APP, R.string.anti_virus_detected_app_header_title, appItems));
        }
        if (!fileItems.isEmpty()) {
            if (!itemsOnUI.isEmpty()) {
                itemsOnUI.add(new SpaceHeaderItem("SHI"));
            }
            itemsOnUI.add(group(context, "fileItems", VirusDetectedGroupHeader.TYPE_FILE, R.string.anti_virus_detected_file_header_title, fileItems));
        }
        return itemsOnUI;
    }

    private static VirusDetectedGroupHeader group(Context context, String id, int type, int titleResId, List<ExcludeItem> items) {
        VirusDetectedGroupHeader header = new VirusDetectedGroupHeader(id, type);
        header.setTitle(context.getString(titleResId));
        for (ExcludeItem item : items) {
            final String subId = header.getId() + (header.hasSubItems() ? header.getSubItems().size() : 0);
            AntiVirusExclusionSubItem subItem = new AntiVirusExclusionSubItem(subId);
            subItem.setExclusionItem(item);
            subItem.setHeader(header);
            header.addSubItem(subItem);
        }
        return header;
    }
}
