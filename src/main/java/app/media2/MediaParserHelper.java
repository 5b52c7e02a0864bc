/*
 * Thin static wrappers that forward single calls to Android's SdkExtensions, MediaParser and
 * ActivityManager APIs. Each parser method sets one named parameter on the MediaParser passed in,
 * with true or a caption format list as the value.
 */
package app.media2;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.media.MediaFormat;
import android.media.MediaParser;
import android.os.ext.SdkExtensions;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds no state, and every method is static and forwards one call.
 */
public abstract class MediaParserHelper {

    public static int getSdkExtension30Version() {

        return SdkExtensions.getExtensionVersion(30);
    }

    public static int getSdkExtension1000000Version() {

        return SdkExtensions.getExtensionVersion(1000000);
    }

    public static MediaParser.InputReader castToInputReader(Object inputReader) {

        // A null argument passes through as null, and any other type throws ClassCastException.
        return (MediaParser.InputReader) inputReader;
    }

    public static int readFromInput(MediaParser.InputReader inputReader, byte[] buffer, int offset, int readLength) throws IOException {

        // Returns the number of bytes read, or -1 once the end of input is reached.
        return inputReader.read(buffer, offset, readLength);
    }

    public static long getInputLength(MediaParser.InputReader inputReader) {

        // Returns -1 when the input length is unknown.
        return inputReader.getLength();
    }

    public static void enableDummySeekMap(MediaParser mediaParser) {

        mediaParser.setParameter("android.media.mediaparser.exposeDummySeekMap", true);
    }

    public static void enableChunkIndexAsFormat(MediaParser mediaParser) {

        mediaParser.setParameter("android.media.mediaParser.exposeChunkIndexAsMediaFormat", true);
    }

    public static void disableMatroskaCuesSeeking(MediaParser mediaParser) {

        mediaParser.setParameter("android.media.mediaparser.matroska.disableCuesSeeking", true);
    }

    public static void overrideInBandCaptionDeclarations(MediaParser mediaParser) {

        mediaParser.setParameter("android.media.mediaParser.overrideInBandCaptionDeclarations", true);
    }

    public static void setCaptionFormats(
            MediaParser mediaParser,
            ArrayList<MediaFormat> captionFormats
    ) {

        mediaParser.setParameter("android.media.mediaParser.exposeCaptionFormats", captionFormats);
    }

    public static List<ApplicationExitInfo> getProcessExitReasons(ActivityManager activityManager,
                                                                  String processName) {

        // A pid of 0 matches every process with this name, and a limit of 1 keeps only the most
        // recent exit record.
        return activityManager.getHistoricalProcessExitReasons(processName, 0, 1);
    }
}
