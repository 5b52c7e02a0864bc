/*
 * Recognizes an MPEG audio frame header from its first three bytes, as a metadata-extractor
 * TypeChecker that answers either Mp3 or Unknown.
 */
package app.media.meta;

import com.drew.imaging.FileType;
import com.drew.imaging.TypeChecker;

public class Mp3FrameChecker implements TypeChecker {

    @Override
    public int getByteCount() {
        // These three bytes hold the sync, version, layer and bitrate fields that checkType reads
        // from frame[0] to frame[2].
        return 3;
    }

    @Override
    public FileType checkType(byte[] frame) {
        // Check first 11 bits of frame sync
        if ((frame[0] != (byte) 0xff) ||
            ((frame[1] & 0xe0) != 0xe0)) {
            return FileType.Unknown;
        }

        // Disallow version with 01
        if (((frame[1] >> 3) & 0x3) == 1) return FileType.Unknown;

        // Disallow layer descriptor 00
        if (((frame[1] >> 1) & 0x3) == 0) return FileType.Unknown;

        // Bitrate check 1111
        if (((frame[2] & 0xff) >> 4) == 15) {
            return FileType.Unknown;
        }

        return FileType.Mp3;
    }
}
