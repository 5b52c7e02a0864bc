/*
 * Metadata directory named QuickTime Music. Its tag-name map is one static HashMap that all
 * instances share, filled once at class load with the three movie-header tags. Each instance gets
 * its own QuickTimeMusicDescriptor.
 */
package app.metadata.quicktime;

import com.drew.metadata.Directory;

import java.util.HashMap;

public class QuickTimeMusicDirectory extends Directory
{
    public final static HashMap<Integer, String> tagNameMap = new HashMap<Integer, String>();

    /**
     * Runs once, when the class is loaded, so the map already holds its entries before any
     * instance can be built.
     */
    static
    {
        MovieHeaderDirectoryBase.populateTags(tagNameMap);
    }

    public QuickTimeMusicDirectory()
    {
        this.setDescriptor(new QuickTimeMusicDescriptor(this));
    }

    @Override
    public String getName()
    {
        return "QuickTime Music";
    }

    @Override
    public final HashMap<Integer, String> getTagNameMap()
    {
        return tagNameMap;
    }
}
