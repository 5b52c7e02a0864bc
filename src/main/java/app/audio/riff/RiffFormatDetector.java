package app.audio.riff;

import com.drew.imaging.FileType;
import com.drew.imaging.TypeChecker;

/**
 * Detects Riff files (including Wav, AVI and WebP)
 */
public class RiffFormatDetector implements TypeChecker {


    /**
     * Needs at least getByteCount() bytes; a shorter array throws IndexOutOfBoundsException.
     */
    public FileType checkType(byte[] bytes) {

        // Check if the initial chunk identifier is "RIFF", and if so, determine the type from the format identifier.
        String id = new String(bytes, 0, 4);
        if (!id.equals("RIFF"))
            return FileType.Unknown;

        // Bytes 4 to 7 hold the RIFF size and are skipped; the form type sits at offsets 8 to 11.
        String riffFormat = new String(bytes, 8, 4);
        if (riffFormat.equals("WAVE")) {
            return FileType.Wav;
        }
        // Four-character codes are padded, so "AVI" needs its trailing space.
        if (riffFormat.equals("AVI ")) {
            return FileType.Avi;
        }
        if (riffFormat.equals("WEBP")) {
            return FileType.WebP;
        }
        // A valid RIFF header with an unrecognised form type.
        return FileType.Riff;
    }

    public int getByteCount() {
        return 12;
    }
}
