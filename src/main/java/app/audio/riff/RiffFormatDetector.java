package app.audio.riff;

import app.filetype.FrameType;
import app.filetype.FrameTypeChecker;

/**
 * Detects Riff files (including Wav, AVI and WebP)
 */
public class RiffFormatDetector implements FrameTypeChecker {


    /**
     * Needs at least getByteCount() bytes; a shorter array throws IndexOutOfBoundsException.
     */
    public FrameType checkType(byte[] bytes) {

        // Check if the initial chunk identifier is "RIFF", and if so, determine the type from the format identifier.
        String id = new String(bytes, 0, 4);
        if (!id.equals("RIFF"))
            return FrameType.Unknown;

        // Bytes 4 to 7 hold the RIFF size and are skipped; the form type sits at offsets 8 to 11.
        String riffFormat = new String(bytes, 8, 4);
        if (riffFormat.equals("WAVE")) {
            return FrameType.Wav;
        }
        // Four-character codes are padded, so "AVI" needs its trailing space.
        if (riffFormat.equals("AVI ")) {
            return FrameType.Avi;
        }
        if (riffFormat.equals("WEBP")) {
            return FrameType.WebP;
        }
        // A valid RIFF header with an unrecognised form type.
        return FrameType.Riff;
    }

    public int getByteCount() {
        return 12;
    }
}
