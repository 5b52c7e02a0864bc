package app.media.meta;

import com.drew.metadata.Metadata;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import com.drew.metadata.file.FileSystemMetadataReader;
import com.drew.metadata.mp3.Mp3Reader;

public class Mp3MetadataReader {

    public static Metadata readMetadata(File file) throws IOException {
        InputStream fileStream = new FileInputStream(file);

        Metadata metadata;
        // The stream is closed in finally, even when extraction throws. Only after that does
        // does FileSystemMetadataReader read the file into the same metadata object.
        try {
            metadata = readMetadata(fileStream);
        } finally {
            fileStream.close();
        }
        new FileSystemMetadataReader().read(file, metadata);
        return metadata;
    }

    public static Metadata readMetadata(InputStream mp3Stream) {
        Metadata metadata = new Metadata();
        new Mp3Reader().extract(mp3Stream, metadata);

        return metadata;
    }
}
