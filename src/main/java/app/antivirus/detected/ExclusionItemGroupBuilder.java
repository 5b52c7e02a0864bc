/*
 * Groups exclusion entries into list rows in the same way as the detected-history builder. Entries
 * flagged as installed apps go under an app header and all others under a file header, each
 * wrapped in an ExclusionItemAdapter linked back to its header. The headers reuse the detected app
 * and file titles, and a spacer row separates the two groups only when both are present.
 */
package app.antivirus.detected;

import android.content.Context;

import antivirus.exclusion.ExcludeItem;
import app.antivirus.ui.ExclusionItemAdapter;
import app.list.item.SpaceHeaderItem;
import app.list.item.TitledItem;
import provider.IconProvider;
import com.dorvira.alyac.R;

import java.util.ArrayList;
import java.util.List;

public class ExclusionItemGroupBuilder implements IconProvider
{

    @Override
    public Object get(Context context, Object o)
    {
        // The cast is unchecked, so a wrong argument type fails here or when an element is first
        // read.
        return get(context, (List<ExcludeItem>) o);
    }

    public List<TitledItem> get(Context context, List<ExcludeItem> detectedItems)
    {

        final List<ExcludeItem> appItems = new ArrayList<>();
        final List<ExcludeItem> fileItems = new ArrayList<>();

        // There is no null check here, so a null list throws NullPointerException, whereas the
        // detection builders return an empty list.
        for (final ExcludeItem item : detectedItems)
        {
            if (item.isInstalledApp)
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

            for (final ExcludeItem item : appItems)
            {

                // create item
                final String subId = header.getId() + (header.hasSubItems() ? header.getSubItems().size() : 0);
                // Because the sub id is read before addSubItem, the first row is "appItems0" and
                // the next is "appItems1".
                ExclusionItemAdapter subAdapter = new ExclusionItemAdapter(subId);
                subAdapter.setExclusionItem(item);
                subAdapter.setHeader(header);

                // add item to header
                header.addSubItem(subAdapter);
            }

            itemsOnUI.add(header);
        }

        if (!fileItems.isEmpty())
        {

            // The spacer appears only when an app group precedes the file group.
            if (!itemsOnUI.isEmpty())
            {
                // append separate group item
                itemsOnUI.add(new SpaceHeaderItem("SHI"));
            }


            VirusDetectedGroupHeader header = new VirusDetectedGroupHeader("fileItems", VirusDetectedGroupHeader.TYPE_FILE);
            header.setTitle(context.getString(R.string.anti_virus_detected_file_header_title));

            for (final ExcludeItem item : fileItems)
            {

                // create item
                final String subId = header.getId() + (header.hasSubItems() ? header.getSubItems().size() : 0);
                ExclusionItemAdapter subAdapter = new ExclusionItemAdapter(subId);
                subAdapter.setExclusionItem(item);
                subAdapter.setHeader(header);

                // add item to header
                header.addSubItem(subAdapter);
            }

            itemsOnUI.add(header);
        }


        return itemsOnUI;
    }
}
