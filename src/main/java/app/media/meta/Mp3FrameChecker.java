package app.media.meta;

import filetype.FrameType;
import filetype.FrameTypeChecker;

public class Mp3FrameChecker implements FrameTypeChecker {

    @Override
    public int getByteCount() {
        // These three bytes cover the sync, version, layer and bitrate bits that checkType reads.
        return 3;
    }

    @Override
    public FrameType checkType(byte[] frame) {
        // Check first 11 bits of frame sync
        if ((frame[0] != (byte) 0xff) ||
            ((frame[1] & 0xe0) != 0xe0)) {
            // The frame must hold at least getByteCount() bytes, or this indexing throws
            // ArrayIndexOutOfBoundsException.
            return FrameType.Unknown;
        }

        // Disallow version with 01
        if (((frame[1] >> 3) & 0x3) == 1) return FrameType.Unknown;

        // Disallow layer descriptor 00
        if (((frame[1] >> 1) & 0x3) == 0) return FrameType.Unknown;

        // Bitrate check 1111
        if (((frame[2] & 0xff) >> 4) == 15) {
            return FrameType.Unknown;
        }

        return FrameType.Mp3;
    }
}
