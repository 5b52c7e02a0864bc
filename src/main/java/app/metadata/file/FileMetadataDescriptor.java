package app.metadata.file;

import metadata.BaseDescriptionFormatter;

/**
 * Descriptor for the tags stored in a {@link FileInfoDirectory}.
 *
 */
public class FileMetadataDescriptor extends BaseDescriptionFormatter
{
    /**
     * Adds no formatting of its own. Every description comes from the base formatter.
     */
    public FileMetadataDescriptor(FileInfoDirectory directory)
    {
        super(directory);
    }
}
