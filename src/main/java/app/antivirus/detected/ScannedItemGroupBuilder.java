/*
 * Builds grouped rows from scan detections, skipping any item that is deleted or excluded and
 * checking that each remaining target still exists, either as an installed package or as a file
 * path. When a target is gone, the item is given lastCleanType 1 and the current time, then
 * persisted through update() and left off the list, so calling get writes to stored items.
 * Surviving items become VirusDetectedSubItem rows under expandable app and file headers. The app
 * group comes first, with a spacer row between the groups when both exist.
 */
package app.antivirus.detected;

import android.content.Context;

import app.list.item.SpaceHeaderItem;
import app.list.item.TitledItem;
import app.util4.BaseFileUtils;
import app.util4.PackageUtils;
import antivirus.scan.AntiVirusOnAccessScanDetectedItem;
import provider.IconProvider;
import com.dorvira.alyac.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ScannedItemGroupBuilder implements IconProvider
{

    @Override
    public Object get(Context context, Object o)
    {
        // The cast is unchecked and fails at the cast or at the first element read if the argument
        // has the wrong type.
        return get(context, (List<AntiVirusOnAccessScanDetectedItem>) o);
    }

    public List<TitledItem> get(Context context, List<AntiVirusOnAccessScanDetectedItem> detectedItems)
    {
        if (detectedItems == null)
            return Collections.emptyList();

        final List<AntiVirusOnAccessScanDetectedItem> appItems = new ArrayList<>();
        final List<AntiVirusOnAccessScanDetectedItem> fileItems = new ArrayList<>();

        for (final AntiVirusOnAccessScanDetectedItem item : detectedItems)
        {

            // Skipped items are neither checked for existence nor updated.
            if (item.isDeleted() || item.isExclude())
                continue;

            // Both branches below overwrite the initial false.
            boolean exist = false;
            if (item.isInstalledPackage)
            {
                exist = PackageUtils.isInstalledActivities(context, item.packName);
            } else
            {
                exist = BaseFileUtils.exist(item.targetPath);
            }
            // This runs on every call, so an item whose target stays missing is written again with
            // a new updateTime each time get is called.
            if (!exist)
            {
                // target no longer exists; record the new clean type
                item.lastCleanType = 1;
                item.updateTime = System.currentTimeMillis();
                item.update();
            }

            if (exist)
            {
                if (item.isInstalledPackage)
                {
                    appItems.add(item);
                } else
                {
                    fileItems.add(item);
                }
            }
        }

        final List<TitledItem> itemsOnUI = new ArrayList<>();
        if (!appItems.isEmpty())
        {

            // Expandable is passed explicitly as true, which is also what the two-argument
            // constructor defaults to.
            VirusDetectedGroupHeader header = new VirusDetectedGroupHeader("appItems", true, VirusDetectedGroupHeader.TYPE_APP);
            header.setTitle(context.getString(R.string.anti_virus_detected_app_header_title));

            // Each sub id joins the header id, an underscore and the stored item's id, so the id
            // follows the record and not its position in the list.
            for (final AntiVirusOnAccessScanDetectedItem item : appItems)
            {

                // create item
                VirusDetectedSubItem subItem = new VirusDetectedSubItem(header.getId() + "_" + item.getId(), item);
                subItem.setHeader(header);

                // add item to header
                header.addSubItem(subItem);
            }

            itemsOnUI.add(header);
        }

        if (!fileItems.isEmpty())
        {

            // The spacer id includes the current row count, for example "SHI 1" when only the app
            // header precedes it.
            if (!itemsOnUI.isEmpty())
            {
                // append separate group item
                itemsOnUI.add(new SpaceHeaderItem("SHI " + itemsOnUI.size(), true));
            }


            VirusDetectedGroupHeader header = new VirusDetectedGroupHeader("fileItems", true, VirusDetectedGroupHeader.TYPE_FILE);
            header.setTitle(context.getString(R.string.anti_virus_detected_file_header_title));

            for (final AntiVirusOnAccessScanDetectedItem item : fileItems)
            {

                // create item
                VirusDetectedSubItem subItem = new VirusDetectedSubItem(header.getId() + "_" + item.getId(), item);
                subItem.setHeader(header);

                // add item to header
                header.addSubItem(subItem);
            }

            itemsOnUI.add(header);
        }


        return itemsOnUI;
    }
}
