/*
 * Media handler for timecode tracks. createDirectory supplies a QuickTimeTimecodeDirectory,
 * processSampleDescription parses the timecode sample description into it, and
 * processMediaInformation parses the timecode media information atom into the same directory.
 * getMediaInformationType reports "tcmi" as that information's atom type, and time-to-sample data
 * is ignored.
 */
package app.metadata.quicktime;

import app.io.ByteReader;
import com.drew.metadata.Directory;
import app.metadata.core.MediaHandler;
import app.metadata.core.SampleTable;
import app.metadata.model.Metadata2;
import app.metadata3.Atom;
import app.metadata3.TimecodeInformationMediaAtom;
import app.metadata3.TimecodeSampleDescriptionAtom;

import java.io.IOException;

public class QuickTimeTimecodeHandler extends MediaHandler
{
    public QuickTimeTimecodeHandler(Metadata2 metadata, SampleTable globalSampleTable)
    {
        super(metadata, globalSampleTable);
    }

    @Override
    public final Directory createDirectory()
    {
        return new QuickTimeTimecodeDirectory();
    }

    @Override
    public final String getMediaInformationType()
    {
        return "tcmi";
    }

    /**
     * Unlike the final overrides, this method and processMediaInformation are not final, so a
     * subclass can replace either parser.
     */
    @Override
    public void processSampleDescription(ByteReader reader, Atom handler) throws IOException
    {
        new TimecodeSampleDescriptionAtom(reader, handler).addMetadata((QuickTimeTimecodeDirectory) this.directory);
    }

    @Override
    public void processMediaInformation(ByteReader reader, Atom handler) throws IOException
    {
        // Writes into the same directory as the sample description, so the two parsers add to one
        // QuickTimeTimecodeDirectory.
        new TimecodeInformationMediaAtom(reader, handler).addMetadata((QuickTimeTimecodeDirectory) this.directory);
    }

    @Override
    public final void processTimeToSample(ByteReader reader, Atom handler, SampleTable sampleTable)
    {
    }
}
