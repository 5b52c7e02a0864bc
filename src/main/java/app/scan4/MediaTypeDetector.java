/*
 * Sorts a file into image, video, audio or none by reading its content, not its name. isImage
 * first tries ImageTypeReader and then a bounds-only BitmapFactory decode. detectType runs the
 * image check first, then reads the track MIME types with MediaExtractor.
 */
package app.scan4;

import android.graphics.BitmapFactory;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;

public class MediaTypeDetector {

    public enum MediaType {
        NONE,
        IMAGE,
        VIDEO,
        AUDIO
    }

    /**
     * A null or empty path is not an image.
     */
    public static boolean isImage(String filePath) {
        return !TextUtils.isEmpty(filePath) && isImage(new File(filePath));
    }

    public static boolean isAudio(File file) {
        return detectType(file) == MediaType.AUDIO;
    }

    public static boolean isVideo(File file) {
        return detectType(file) == MediaType.VIDEO;
    }

    public static boolean isImage(File file) {
        // A missing or empty file is never an image.
        if (file == null || !file.exists() || file.length() == 0) {
            return false;
        }

        // detect the image type from the file
        if (ImageTypeReader.getImageType(file) != ImageTypeReader.ImageType.UNKNOWN)
            return true;

        // inJustDecodeBounds reads only the header without allocating pixels; if the data cannot
        // be decoded, outWidth and outHeight stay -1.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        BitmapFactory.decodeFile(file.getPath(), options);

        return (options.outWidth != -1 && options.outHeight != -1);
    }

    public static MediaType detectType(File file) {
        if (file == null || !file.exists() || file.length() == 0) {
            return MediaType.NONE;
        }

        // The image check comes first, so a file that passes it is never reported as video or
        // audio.
        if (isImage(file))
            return MediaType.IMAGE;

        boolean isAudioFile = false;
        MediaExtractor extractor = new MediaExtractor();

        try {
            extractor.setDataSource(file.getAbsolutePath());
            // Any video track returns VIDEO at once; AUDIO is returned only after every track has
            // been seen and none was video, so a movie with an audio track is VIDEO whatever the
            // track order.
            for (int i = 0; i < extractor.getTrackCount(); i++) {

                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);

                if (TextUtils.isEmpty(mime))
                    continue;

                if (mime.startsWith("video/"))
                    return MediaType.VIDEO;
                else if (mime.startsWith("audio/"))
                    isAudioFile = true;
            }

            if (isAudioFile)
                return MediaType.AUDIO;
        } catch (IOException e) {
            e.toString();
        } finally {
            // The finally block releases the native extractor on every path, including the early
            // VIDEO return.
            extractor.release();
        }

        return MediaType.NONE;
    }
}
