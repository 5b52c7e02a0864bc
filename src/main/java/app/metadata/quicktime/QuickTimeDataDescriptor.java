package app.metadata.quicktime;

import app.metadata.core.Directory;
import app.metadata.core.TagDescriptor;

/**
 * Adds nothing to TagDescriptor; it only binds it to a directory.
 */
public class QuickTimeDataDescriptor extends TagDescriptor
{
    public QuickTimeDataDescriptor(Directory directory)
    {
        super(directory);
    }
}
