package app.metadata.quicktime;

import app.metadata.core.Directory;
import app.metadata.core.TagDescriptor;

/**
 * Adds nothing to TagDescriptor; it only binds it to a directory.
 */
public class QuickTimeMetaDescriptor extends TagDescriptor
{
    public QuickTimeMetaDescriptor(Directory directory)
    {
        super(directory);
    }
}
