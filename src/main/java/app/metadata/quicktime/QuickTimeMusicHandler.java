/*
 * Media handler for music tracks. createDirectory supplies a QuickTimeMusicDirectory, and
 * processSampleDescription parses the music sample description atom into it.
 * getMediaInformationType returns null, and the media information and time-to-sample hooks do
 * nothing.
 */
package app.metadata.quicktime;

import app.io.ByteReader;
import com.drew.metadata.Directory;
import app.metadata.core.MediaHandler;
import app.metadata.core.SampleTable;
import app.metadata.model.Metadata2;
import app.metadata3.Atom;
import app.metadata3.MusicSampleDescriptionAtom;

import java.io.IOException;

public class QuickTimeMusicHandler extends MediaHandler
{
    public QuickTimeMusicHandler(Metadata2 metadata, SampleTable globalSampleTable)
    {
        super(metadata, globalSampleTable);
    }

    @Override
    public final Directory createDirectory()
    {
        return new QuickTimeMusicDirectory();
    }

    @Override
    public final String getMediaInformationType()
    {
        return null;
    }

    @Override
    public final void processSampleDescription(ByteReader reader, Atom handler) throws IOException
    {
        // The cast relies on directory being the QuickTimeMusicDirectory that createDirectory
        // builds; any other type would throw ClassCastException.
        new MusicSampleDescriptionAtom(reader, handler).addMetadata((QuickTimeMusicDirectory) this.directory);
    }

    /**
     * Empty: this handler keeps nothing from media information or time-to-sample data.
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
