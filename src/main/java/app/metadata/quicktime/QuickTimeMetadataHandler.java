/*
 * Media handler for timed-metadata tracks. createDirectory supplies a QuickTimeMetadataDirectory,
 * and processSampleDescription parses the sample description atom into that directory.
 * getMediaInformationType returns null, and the media information and time-to-sample hooks are
 * left empty.
 */
package app.metadata.quicktime;

import app.io.ByteReader;
import com.drew.metadata.Directory;
import app.metadata.core.MediaHandler;
import app.metadata.core.SampleTable;
import app.metadata.model.Metadata2;
import app.metadata3.Atom;
import app.metadata3.MetadataSampleDescriptionAtom;

import java.io.IOException;

public class QuickTimeMetadataHandler extends MediaHandler
{
    public QuickTimeMetadataHandler(Metadata2 metadata, SampleTable globalSampleTable)
    {
        super(metadata, globalSampleTable);
    }

    @Override
    public final Directory createDirectory()
    {
        return new QuickTimeMetadataDirectory();
    }

    @Override
    public final String getMediaInformationType()
    {
        return null;
    }

    @Override
    public final void processSampleDescription(ByteReader reader, Atom handler) throws IOException
    {
        // The cast matches the type createDirectory returns. A directory of any other type would
        // throw ClassCastException here.
        new MetadataSampleDescriptionAtom(reader, handler).addMetadata((QuickTimeMetadataDirectory) this.directory);
    }

    /**
     * Empty body: nothing from media information or time-to-sample atoms is recorded for this
     * track type.
     */
    @Override
    public final void processMediaInformation(ByteReader reader, Atom handler)
    {
    }

    @Override
    public final void processTimeToSample(ByteReader reader, Atom handler, SampleTable sampleTable)
    {
    }
}
