/*
 * Metadata directory for file-system properties. It registers three tag ids (1 name, 2 size, 3
 * modified date) with display names and installs a FileMetadataDescriptor bound to itself.
 */
package app.metadata.file;

import com.drew.metadata.Directory;

import java.util.HashMap;

/**
 * Describes properties of files (and directories) in a file system.
 *
 */
public class FileMetadataDirectory extends Directory
{
    public static final int TAG_FILE_NAME = 1;
    public static final int TAG_FILE_SIZE = 2;
    public static final int TAG_FILE_MODIFIED_DATE = 3;

    /**
     * Built once in the static block and shared by every instance; getTagNameMap returns this same
     * map, so a change made through it shows in every directory.
     */
    public static final HashMap tagNames;

    static {
        tagNames = new HashMap();

        tagNames.put(new Integer(TAG_FILE_NAME), "File Name");
        tagNames.put(new Integer(TAG_FILE_SIZE), "File Size");
        tagNames.put(new Integer(TAG_FILE_MODIFIED_DATE), "File Modified Date");

    }

    public FileMetadataDirectory()
    {
        this.setDescriptor(new FileMetadataDescriptor(this));
    }

    @Override
    public String getName()
    {
        return "File";
    }

    @Override
    public final HashMap getTagNameMap()
    {
        return tagNames;
    }
}
