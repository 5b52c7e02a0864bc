/*
 * Parses fixed-layout binary headers from a ByteReader into Header2 records. It then copies the
 * fields of the first header into a MetadataWriter under numeric keys. createHeader is the hook
 * that builds each header. addMetadata reads only headers.get(0) and ignores any later header.
 */
package app.metadata3;

import binary.ByteReader;

import java.io.IOException;

import lookup.LookupTable;
import app.metadata.quicktime.MetadataWriter;

/**
 * Reads headers and copies the values of the first one into a {@link MetadataWriter}.
 */
public class MediaMetadataReader extends AbstractMetadataReader
{

    public MediaMetadataReader(final ByteReader reader, ReaderOptions options) throws IOException
    {
        super(reader, options);
    }

    @Override
    public final Metadata2 createHeader(ByteReader data) {
        try {
            // createHeader declares no exceptions, so any IOException raised while reading escapes
            // unchecked through sneakyThrow.
            return new Header2(data);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Adds the values of the first header, if any header was read.
     */
    public void addMetadata(MetadataWriter metadata) {
        if (headers.size() == 0) {
            return;
        }

        // The cast relies on every header coming from createHeader, which only ever builds
        // Header2.
        Header2 header2 = (Header2) headers.get(0);
        // type and tag are passed through LookupTable under keys 1 and 10 instead of being written
        // to the writer directly.
        LookupTable.setLookup(1, header2.type, metadata);
        LookupTable.setLookup(10, header2.tag, metadata);
        metadata.setLong(2, header2.createdTime);
        metadata.setLong(3, header2.modifiedTime);
        metadata.setInt(4, header2.xResolution);
        metadata.setInt(5, header2.yResolution);
        // The title is trimmed first, so a title made only of spaces writes nothing under key 8.
        String title2 = header2.title.trim();
        if (!title2.isEmpty()) {
            metadata.setString(8, title2);
        }
        metadata.setInt(9, header2.orientation);
        metadata.setInt(13, header2.rotation);

        // low 16 bits scaled by 2^4, plus the upper bits shifted down
        double xDpi = (header2.xDpi & 0xffff) / Math.pow(2,4) + ((header2.xDpi & 0xffff0000) >> 16);
        // For a stored value of 0x00480010, the upper half gives 72 and the low half gives 16 / 16
        // = 1, so 73.0 is written.
        metadata.setDouble(6, xDpi);


        double yDpi = (header2.yDpi & 0xffff) / Math.pow(2,4) + ((header2.yDpi & 0xffff0000) >> 16);
        metadata.setDouble(7, yDpi);
    }

    // Rethrows checked exceptions such as IOException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }


    /**
     * Fields are read from the reader in the order of the statements below, so reordering them
     * shifts every later value.
     */
    public static class Header2 extends Metadata2{

        public final String type;
        public final long createdTime;
        public final long modifiedTime;
        public final int xResolution;
        public final int yResolution;
        public final long xDpi;
        public final long yDpi;
        public final String title;
        public final int orientation;
        public final int rotation;

        public Header2 (ByteReader bytedata) throws IOException{
            super(bytedata);
            // two skipped 16-bit values
            bytedata.getUInt16();
            bytedata.getUInt16();
            this.type = bytedata.getString(4);
            this.createdTime = bytedata.getUInt32();
            this.modifiedTime = bytedata.getUInt32();
            this.xResolution = bytedata.getUInt16();
            this.yResolution = bytedata.getUInt16();
            this.xDpi = bytedata.getUInt32();
            this.yDpi = bytedata.getUInt32();
            // skipped 32-bit and 16-bit values
            bytedata.getUInt32();
            bytedata.getUInt16();
            this.title = bytedata.getString(32);
            this.orientation = bytedata.getUInt16();
            // rotation is read as a signed value, unlike the other 16-bit fields, so it can be
            // negative.
            this.rotation = bytedata.getInt16();

        }

    }
}
