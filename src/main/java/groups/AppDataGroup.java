package groups;

import android.content.Context;

import java.io.File;

import app.cache.CacheFileItem;
import app.cache.CacheItem;
import app.cleanup.JunkGroup;
import app.scan4.MediaTypeDetector;
import foldergroup.RootFolderGroup;

/**
 * The images in one app's folder under Android/data of the external storage.
 */
public class AppDataGroup extends RootFolderGroup {
    public final Context context;

    /**
     * dirPath is the app's folder, Android/data/&lt;package&gt; of the external storage; the path set
     * holds it relative to that storage's root.
     */
    public AppDataGroup(Context context, String dirPath) {
        this.context = context;
        pathSet.add("Android" + File.separator + "data" + File.separator + new File(dirPath).getName());
    }

    @Override
    public boolean addItem(CacheItem item) {
        // Like the messenger image groups: untagged images only, tagged as images (category 1).
        if (item instanceof CacheFileItem && ((CacheFileItem) item).category == 0
                && MediaTypeDetector.isImage(((CacheFileItem) item).file)) {
            ((CacheFileItem) item).category = 1;
            attachItem((CacheFileItem) item);
            return true;
        }
        return false;
    }

    @Override
    public JunkGroup.ScanType getTargetScanType() {
        return JunkGroup.ScanType.FILE_FIXED_SCAN;
    }

    @Override
    public String getStatisticsGroupName() {
        return "AppDataImageGroup";
    }
}
