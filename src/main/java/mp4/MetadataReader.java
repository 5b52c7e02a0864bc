/*
 * Reads MP4 metadata into a new Metadata2. The stream overload walks the boxes with a
 * RootBoxHandler, and the File overload does the same, closes its stream, then lets a TagReader
 * add to the result from the file.
 */
package mp4;

import metadata.Metadata2;
import mp4box.RootBoxHandler;
import app.metadata.file.TagReader;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Provides the function of reading media metadata from MP4 files.
 */
public class MetadataReader
{
    public static Metadata2 readMetadata(File file) throws IOException {
        InputStream inputStream = new FileInputStream(file);
        Metadata2 metadata;
        try {
            metadata = readMetadata(inputStream);
        } finally {
            inputStream.close();
        }

        final TagReader tagReader = new TagReader();
        tagReader.read(file, metadata);

        return metadata;
    }

    public static Metadata2 readMetadata(InputStream inputStream)
    {
        Metadata2 metadata = new Metadata2();
        BoxParser.extract(inputStream, new RootBoxHandler(metadata));
        return metadata;
    }
}
