package app.media.meta;

import metadata.Metadata2;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import app.metadata.file.TagReader;
import tags.TagExtractor;

public class Mp3MetadataReader {

    public static Metadata2 readMetadata(File file) throws IOException {
        InputStream fileStream = new FileInputStream(file);

        Metadata2 metadata;
        // The stream is closed in finally, even when extraction throws. Only after that does
        // TagReader read the file into the same metadata object.
        try {
            metadata = readMetadata(fileStream);
        } finally {
            fileStream.close();
        }
        new TagReader().read(file, metadata);
        return metadata;
    }

    public static Metadata2 readMetadata(InputStream mp3Stream) {
        Metadata2 metadata = new Metadata2();
        new TagExtractor().extract(mp3Stream, metadata);

        return metadata;
    }
}
