package app.metadata.quicktime;

import app.metadata.core.Directory;
import app.metadata.core.TagDescriptor;

/**
 * Adds nothing to TagDescriptor; it only binds it to a directory.
 */
public class QuickTimeSampleDescriptor extends TagDescriptor
{
    public QuickTimeSampleDescriptor(Directory directory)
    {
        super(directory);
    }
}
