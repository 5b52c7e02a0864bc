package app.metadata.reader;

import ads.StreamReader;

import metadata.Metadata2;

import extraction.MetadataExtractor;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import app.metadata.file.TagReader;

/**
 * Public API for reading metadata from a file or input stream
 *
 */
public class MetadataReader
{

    /**
     * Reads metadata from the file's content and then adds the file's own tags.
     */
    public static Metadata2 readMetadata(File file) throws IOException
    {
        // Opened here and always closed below, because the stream overload leaves closing to its
        // caller.
        InputStream inputStream = new FileInputStream(file);

        Metadata2 metadata;

        // The finally block closes the stream even when reading throws. In that case the exception
        // propagates and no file tags are read.
        try
		{
			metadata = readMetadata(inputStream);
		}
		finally
		{
			inputStream.close();
		}

        // Runs only after a successful content read and after the stream is closed. It adds to the
        // same Metadata2 object.
        new TagReader().read(file, metadata);

        return metadata;
    }

    /**
	 * Reads metadata from an {@link InputStream}.
	 * <p>
	 * The stream is not closed by this method. It is therefore the
	 * responsibility of the caller to close the stream as appropriate.
     * @param inputStream a stream from which the file data may be read.
     * @return a populated {@link Metadata2} object.
     */
    public static Metadata2 readMetadata(InputStream inputStream)
    {
        // Each call fills a new Metadata2, so results never share state between calls.
        Metadata2 metadata = new Metadata2();
        new MetadataExtractor().extract(new StreamReader(inputStream), metadata);
        return metadata;
    }
}
