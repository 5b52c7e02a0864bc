package antivirus.scan2;

import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileFilter;
import java.util.Collections;
import java.util.HashSet;

/**
 * Type 1 keeps only .apk files. Types 2 and 3 drop media files. Type 0 or any other value accepts
 * everything.
 */
public class ScanFileFilter implements FileFilter {

    public static final String[] IMAGE_EXTENSIONS = {
            ".jpg", ".jpeg", ".gif", ".png", ".bmp", ".ico",
            ".svg", ".psd", ".tga", ".tif", ".tiff", ".yuv"
    };

    public static final String[] VIDEO_EXTENSIONS = {
            ".mp4", ".mkv", ".avi", ".mpg", ".mpeg", ".wmv", ".asf",
            ".rm", ".ram", ".asx", ".qt", ".divx", ".mov", ".vob"
    };

    public static final String[] AUDIO_EXTENSIONS = {
            ".mp3", ".ogg", ".flac", ".wav", ".mpa", ".aa3", ".aif",
            ".m3u", ".m4a", ".mid", ".ra", ".ps"
    };

    public final HashSet extensions = new HashSet();

    public final boolean apkOnly;
    public boolean skipAndroidDir;
    public String androidDirPath;


    /**
     * For types 0, 1 and 2, skipAndroidDir stays false and androidDirPath stays null.
     */
    public ScanFileFilter(int type) {
        switch (type) {
            case 0:
            default:
                apkOnly = false;
                break;
            case 1:
                apkOnly = true;
                break;
            case 2:
                apkOnly = false;
                Collections.addAll(extensions, IMAGE_EXTENSIONS);
                Collections.addAll(extensions, VIDEO_EXTENSIONS);
                Collections.addAll(extensions, AUDIO_EXTENSIONS);
                break;
            case 3:
                apkOnly = false;
                Collections.addAll(extensions, IMAGE_EXTENSIONS);
                Collections.addAll(extensions, VIDEO_EXTENSIONS);
                Collections.addAll(extensions, AUDIO_EXTENSIONS);
                File externalDir = Environment.getExternalStorageDirectory();
                final File androidDir = new File(externalDir, "Android");
                if (androidDir.exists()) {
                    // Set only when the directory exists, so the prefix check in accept never runs
                    // with a null path.
                    skipAndroidDir = true;
                    androidDirPath = androidDir.getAbsolutePath().toLowerCase();
                }
                break;
        }
    }

    @Override
    public boolean accept(File file) {
        // Names are lowercased, so "Clip.MP4" yields ".mp4" and matches the lowercase lists.
        final String name = file.getName().toLowerCase();

        if (apkOnly) {
            String extension = "";
            // The extension keeps its dot and comes from the last one: "a.tar.apk" gives ".apk",
            // and a name without a dot gives "".
            if (name.lastIndexOf('.') != -1)
                extension = name.substring(name.lastIndexOf('.'));

            return ".apk".equalsIgnoreCase(extension);
        } else {
            if (!extensions.isEmpty()) {
                String extension = "";
                if (name.lastIndexOf('.') != -1)
                    extension = name.substring(name.lastIndexOf('.'));

                if (extensions.contains(extension))
                    return false;

                // Extension-less files under the Android directory are dropped only when their
                // header reads as a known image type.
                if (TextUtils.isEmpty(extension) && skipAndroidDir) {
                    if (file.getAbsolutePath().toLowerCase().startsWith(androidDirPath)) {
                        if (app.scan4.ImageTypeReader.getQuickImageType(file) != app.scan4.ImageTypeReader.ImageType.UNKNOWN)
                            return false;
                    }
                }
            }

            // Anything not excluded above passes.
            return true;
        }
    }




}
