package app.metadata.file;

import com.drew.metadata.TagDescriptor;

/**
 * Descriptor for the tags stored in a {@link FileInfoDirectory}.
 *
 */
public class FileMetadataDescriptor extends TagDescriptor
{
    /**
     * Adds no formatting of its own. Every description comes from the base formatter.
     */
    public FileMetadataDescriptor(FileMetadataDirectory directory)
    {
        super(directory);
    }
}
