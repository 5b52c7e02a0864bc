/*
 * Base class for box handlers: each handler owns one Directory added to the shared Metadata2,
 * reports errors into it, and returns from processBox the handler for the next box.
 */
package mp4;

import metadata.Metadata2;
import com.drew.metadata.Directory;
import mp4box.ParseContext;

public abstract class BoxHandler
{
    public final Directory _directory;

    public final Metadata2 metadata;

    public BoxHandler(Metadata2 metadata)
    {
        this.metadata = metadata;
        // Called from the constructor, so a subclass's createDirectory runs before that subclass's
        // own fields are initialised.
        this._directory = createDirectory();
        metadata.addDirectory(_directory);
    }

    public abstract Directory createDirectory();

    public abstract boolean shouldAcceptBox(String box);

    public abstract boolean shouldAcceptContainer(String chunkType);

    public abstract BoxHandler processBox(String box, byte[] payload, long boxSize, ParseContext context);

    public void addError(String message) { _directory.addError(message); }
}
