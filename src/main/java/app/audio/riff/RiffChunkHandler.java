package app.audio.riff;

/**
 * Callback contract for a RIFF reader: the accept methods filter the file, its chunks and LIST
 * contents, and the other methods receive data and errors.
 */
public interface RiffChunkHandler
{
    /**
     * Determines whether a file with the given RIFF identifier should be accepted.
     */
    boolean shouldAcceptRiffIdentifier(String identifier);

    /**
     * Determines whether the chunk with the given identifier should be accepted.
     */
    boolean shouldAcceptChunk(String chunkId);

    /**
     * Determines whether the contents of the LIST chunk with the given identifier should be accepted.
     */
    boolean shouldAcceptList(String listIdentifier);

    /**
     * Process a particular chunk's data.
     */
    void processChunk(String chunkId, byte[] chunkData);

    /**
     * Records that the file being processed had an error.
     */
    void addError(String message);
}
