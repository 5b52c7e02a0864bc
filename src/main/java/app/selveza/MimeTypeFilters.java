/*
 * Static lookup data for classifying responses by header. It holds header names, each paired with
 * a text fragment marking an APK, plus a set of binary MIME types and wildcard regexes for image,
 * audio and video types.
 */
package app.selveza;

import android.util.Pair;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.regex.Pattern;

public final class MimeTypeFilters {

    /**
     * Has no initializer, so it is null until assigned.
     */
    public Pattern[] mediaMimeTypePatterns;
    /**
     * These static collections are mutable and shared by every user of the class.
     */
    public static final ArrayList<Pair<String, String>> apkHeaderPairs = new ArrayList<>(Arrays.asList(Pair.create("Content-Type", "android.package-archive"), Pair.create("Content-Location", ".apk"), Pair.create("Content-Disposition", ".apk")));
    public static final HashSet<String> binaryMimeTypes = new HashSet<>(Arrays.asList("application/mp4", "application/octet-stream", "application/pdf", "application/x-7z-compressed", "application/x-bzip", "application/x-bzip2", "application/x-rar-compressed", "application/zip", "application/x-zip", "application/x-zip-compressed"));
    public static final String[] mediaMimeTypeRegexes = {"image/.*", "audio/.*", "video/.*"};
}
