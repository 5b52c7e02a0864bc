/*
 * Fits Ducky tags into the metadata-extractor Directory model, naming tag numbers 1 to 3 through
 * one static map shared by every instance.
 */
package app.metadata;

import com.drew.metadata.Directory;
import com.drew.metadata.TagDescriptor;

import java.util.HashMap;

/**
 * Directory of the Ducky tags: quality, comment and copyright.
 */
public class DuckyDirectory extends Directory {
    public static final int TAG_QUALITY = 1;
    public static final int TAG_COMMENT = 2;
    public static final int TAG_COPYRIGHT = 3;

    /**
     * Keys are autoboxed Integers; getTagNameMap returns this same map, not a copy.
     */
    public static final HashMap tagNames = new HashMap();

    static {
        tagNames.put(TAG_QUALITY, "Quality");
        tagNames.put(TAG_COMMENT, "Comment");
        tagNames.put(TAG_COPYRIGHT, "Copyright");
    }

    public DuckyDirectory() {
        // Uses the generic TagDescriptor, bound to this directory.
        this.setDescriptor(new TagDescriptor(this));
    }

    @Override
    public String getName() {
        return "Ducky";
    }

    @Override
    public final HashMap getTagNameMap() {
        return tagNames;
    }
}
