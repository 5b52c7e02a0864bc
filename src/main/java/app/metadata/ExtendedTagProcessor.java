/*
 * Extends the metadata-extractor TIFF handler so that three embedded blocks are parsed by their
 * own readers: Photoshop settings, an ICC profile and XMP. Each handled block is cut from the TIFF
 * reader as byteCount bytes at the tag's pointer offset, and its results go into the shared
 * Metadata object. Any other tag type is handled by the base class.
 */
package app.metadata;

import com.drew.metadata.Directory;
import com.drew.metadata.Metadata;
import com.drew.lang.ByteArrayReader;
import com.drew.lang.SequentialByteArrayReader;
import com.drew.lang.RandomAccessReader;
import com.drew.metadata.exif.ExifTiffHandler;
import com.drew.metadata.icc.IccReader;
import com.drew.metadata.photoshop.PhotoshopReader;
import com.drew.metadata.xmp.XmpReader;

import java.io.IOException;
import java.util.Set;

public class ExtendedTagProcessor extends ExifTiffHandler
{

    public ExtendedTagProcessor(Metadata metadata2, Directory baseDirectory)
    {
        // The base handler is built on the given metadata and directory, and the overrides below
        // add their results to that same metadata.
        super(metadata2, baseDirectory, 0);
    }

    @Override
    public boolean customProcessTag(int tagPointerOffset, Set<Integer> processedIfdOffsetSet, int tiffHeaderOffset, RandomAccessReader reader, int tagType, int byteCount)
            throws IOException
    {
        // A local copy of the inherited metadata field is read once and used by all three cases.
        final Metadata _metadata = this._metadata;
        switch (tagType)
        {
            // Photoshop settings
            case 0x8649:
            {
                PhotoshopReader extractor = new PhotoshopReader();
                // The Photoshop reader gets a sequential reader over a copy of the block, together
                // with its length.
                SequentialByteArrayReader source = new SequentialByteArrayReader(reader.getBytes(tagPointerOffset, byteCount));
                extractor.extract(source, byteCount, _metadata);
                return true;
            }
            // ICC profile
            case 0x8773:
            {
                IccReader extractor = new IccReader();
                // The ICC reader needs random access, so it gets a ByteArrayReader over the copied
                // bytes.
                ByteArrayReader source = new ByteArrayReader(reader.getBytes(tagPointerOffset, byteCount));
                extractor.extract(source, _metadata);
                return true;
            }
            // XMP
            case 0x02BC:{
                XmpReader extractor = new XmpReader();
                // The XMP reader takes the raw byte array directly.
                byte[] value = reader.getBytes(tagPointerOffset, byteCount);
                extractor.extract(value, _metadata);
                return true;
            }

        }
        // Returns true for the three tag types above. Every other tag goes to the base class's
        // handling and returns its result.
        return super.customProcessTag(tagPointerOffset, processedIfdOffsetSet, tiffHeaderOffset, reader, tagType, byteCount);
    }
}
