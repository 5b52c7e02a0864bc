/*
 * Turns a list of on-access scan detections into grouped list rows. Detections for installed
 * packages go under an app header and all others under a file header, each wrapped in a
 * DetectedHistoryAdapter sub item that points back to its header. The untyped get is the
 * IconProvider entry point and casts its argument before delegating to the typed overload. The app
 * group always comes first, a spacer row is added only when both groups exist, and a group with no
 * items gets no header.
 */
package app.antivirus.detected;

import android.content.Context;

import antivirus.scan.AntiVirusOnAccessScanDetectedItem;
import app.antivirus.ui.DetectedHistoryAdapter;
import app.list.item.SpaceHeaderItem;
import app.list.item.TitledItem;
import provider.IconProvider;
import com.dorvira.alyac.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DetectedItemGroupBuilder implements IconProvider
{

    @Override
    public Object get(Context context, Object o)
    {
        // The cast is unchecked: a non-list argument fails here with ClassCastException, while a
        // list holding other element types fails later, when the loop reads an element.
        return get(context, (List<AntiVirusOnAccessScanDetectedItem>) o);
    }

    public List<TitledItem> get(Context context, List<AntiVirusOnAccessScanDetectedItem> detectedItems)
    {
        // Null input returns an immutable empty list, but any non-null input returns a new mutable
        // ArrayList, which may also be empty.
        if (detectedItems == null)
            return Collections.emptyList();

        final List<AntiVirusOnAccessScanDetectedItem> appItems = new ArrayList<>();
        final List<AntiVirusOnAccessScanDetectedItem> fileItems = new ArrayList<>();

        // The split keeps input order within each group.
        for (final AntiVirusOnAccessScanDetectedItem item : detectedItems)
        {
            if (item.isInstalledPackage)
            {
                appItems.add(item);
            } else
            {
                fileItems.add(item);
            }
        }

        final List<TitledItem> itemsOnUI = new ArrayList<>();
        if (!appItems.isEmpty())
        {

            VirusDetectedGroupHeader header = new VirusDetectedGroupHeader("appItems", VirusDetectedGroupHeader.TYPE_APP);
            header.setTitle(context.getString(R.string.anti_virus_detected_app_header_title));

            for (final AntiVirusOnAccessScanDetectedItem item : appItems)
            {

                // create item
                final String subId = header.getId() + (header.hasSubItems() ? header.getSubItems().size() : 0);
                // The id is built from the header id and the sub item count read before this item
                // is added, so the rows become "appItems0", "appItems1" and so on; a header with
                // no sub items counts as 0.
                DetectedHistoryAdapter subAdapter = new DetectedHistoryAdapter(subId);
                subAdapter.setDetectedItem(item);
                subAdapter.setHeader(header);

                // add item to header
                header.addSubItem(subAdapter);
            }

            itemsOnUI.add(header);
        }

        // The file group follows the app group, and the "SHI" spacer goes in only when the app
        // header was already added.
        if (!fileItems.isEmpty())
        {

            // append separate group item
            if (!itemsOnUI.isEmpty())
                itemsOnUI.add(new SpaceHeaderItem("SHI"));


            VirusDetectedGroupHeader header = new VirusDetectedGroupHeader("fileItems", VirusDetectedGroupHeader.TYPE_FILE);
            header.setTitle(context.getString(R.string.anti_virus_detected_file_header_title));

            for (final AntiVirusOnAccessScanDetectedItem item : fileItems)
            {

                // create item
                final String subId = header.getId() + (header.hasSubItems() ? header.getSubItems().size() : 0);
                DetectedHistoryAdapter subAdapter = new DetectedHistoryAdapter(subId);
                subAdapter.setDetectedItem(item);
                subAdapter.setHeader(header);

                // add item to header
                header.addSubItem(subAdapter);
            }

            itemsOnUI.add(header);
        }


        return itemsOnUI;
    }
}
