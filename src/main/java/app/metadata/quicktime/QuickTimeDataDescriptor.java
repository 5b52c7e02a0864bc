/*
 * Binds the base TagDescriptor formatting to a directory and adds no tag-specific descriptions.
 */
package app.metadata.quicktime;

import com.drew.metadata.Directory;
import com.drew.metadata.TagDescriptor;

public class QuickTimeDataDescriptor extends TagDescriptor
{
    public QuickTimeDataDescriptor(Directory directory)
    {
        super(directory);
    }
}
