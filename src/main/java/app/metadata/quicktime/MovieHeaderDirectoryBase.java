/*
 * Defines three shared tag ids for creation time, modification time and duration, plus a helper
 * that registers their display names. QuickTimeMusicDirectory calls populateTags from its static
 * initializer.
 */
package app.metadata.quicktime;

import com.drew.metadata.Directory;

import java.util.HashMap;

public abstract class MovieHeaderDirectoryBase extends Directory
{
    public static final int TAG_CREATION_TIME = 0x5001;
    public static final int TAG_MODIFICATION_TIME = 0x5002;
    public static final int TAG_DURATION = 0x5003;

    /**
     * HashMap.put replaces any name already stored under the same id.
     */
    public static void populateTags(HashMap<Integer, String> tagNameMap)
    {
        tagNameMap.put(TAG_CREATION_TIME, "Creation Time");
        tagNameMap.put(TAG_MODIFICATION_TIME, "Modification Time");
        tagNameMap.put(TAG_DURATION, "Duration");
    }
}
