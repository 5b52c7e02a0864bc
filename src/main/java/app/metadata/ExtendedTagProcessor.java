package app.metadata;

import model.BaseDirectory;
import model.Metadata2;
import reader.ByteSource;
import reader.ResourceByteSource;
import reader.TagReader;
import handler.AnalyticsAction2;
import icc.IccProfileExtractor;
import app.nas.XmpExtractor;

import java.io.IOException;
import java.util.Set;

/**
 * Tag processor that sends three embedded payloads to their own extractors and leaves every other
 * tag to the base class.
 */
public class ExtendedTagProcessor extends AnalyticsAction2
{

    public ExtendedTagProcessor(Metadata2 metadata2, BaseDirectory baseDirectory)
    {
        super(metadata2, baseDirectory, 0);
    }

    /**
     * Returns true for a handled tag. Each handled case reads byteCount bytes at tagPointerOffset
     * and passes them to an extractor that writes into the same metadata.
     */
    @Override
    public boolean customProcessTag(int tagPointerOffset, Set<Integer> processedIfdOffsetSet, int tiffHeaderOffset, TagReader reader, int tagType, int byteCount)
            throws IOException
    {
        final Metadata2 _metadata = metadata;
        switch (tagType)
        {
            // Photoshop settings
            case 0x8649:
            {
                PhotoshopResourceExtractor extractor = new PhotoshopResourceExtractor();
                ResourceByteSource source = new ResourceByteSource(reader.getBytes(tagPointerOffset, byteCount));
                extractor.extract(source, byteCount, _metadata);
                return true;
            }
            // ICC profile
            case 0x8773:
            {
                IccProfileExtractor extractor = new IccProfileExtractor();
                ByteSource source = new ByteSource(reader.getBytes(tagPointerOffset, byteCount));
                extractor.extract(source, _metadata);
                return true;
            }
            // XMP
            case 0x02BC:{
                XmpExtractor extractor = new XmpExtractor();
                byte[] value = reader.getBytes(tagPointerOffset, byteCount);
                extractor.extract(value, _metadata);
                return true;
            }

        }
        // Unhandled tag types go to the base handling, which decides the return value.
        return super.customProcessTag(tagPointerOffset, processedIfdOffsetSet, tiffHeaderOffset, reader, tagType, byteCount);
    }
}
