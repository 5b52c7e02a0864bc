/*
 * Stores and reads small text and JSON files in a folder under the app's cache directory, which it
 * finds through the app context holder. The read, write and delete helpers all locate files
 * through getDirectory or getFile and turn any failure into null or false instead of throwing.
 * listLogFiles filters that folder by a name prefix and an embedded epoch-seconds timestamp, and
 * its filter deletes expired or unparsable log files while it lists.
 */
package ads.util;

import android.content.Context;

import adcore.AppContextHolder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public final class CacheFiles {
    @NotNull
    public static final String DIRECTORY_NAME = "NaverAdsServices";
    @NotNull
    public static final String ERROR_EVENT_LOG_PREFIX = "error_event_log_";
    @NotNull
    public static final CacheFiles INSTANCE;

    static {
        INSTANCE = new CacheFiles();
    }

    public CacheFiles() {
        super();
    }

    @Nullable
    public static File getDirectory() {
        // Returns null when no context is held or the folder cannot be created; an existing folder
        // is reused as is.
        Context context = AppContextHolder.getContext();
        if (context != null) {
            File cacheDir = context.getCacheDir();
            if (cacheDir != null) {
                File file = new File(cacheDir, "NaverAdsServices");
                if (file.exists() || file.mkdirs()) {
                    return file;
                }
            }
        }
        return null;
    }

    @Nullable
    public static File getFile(@NotNull final String fileName) {
        try {
            // Only existing regular entries are returned; a missing name or a directory of that
            // name yields null.
            File file = new File(getDirectory(), fileName);
            if (!file.exists() || file.isDirectory()) {
                return null;
            }
            return file;
        } catch (Throwable t) {
            return null;
        }
    }

    @Nullable
    public static JSONObject readJson(@NotNull final String fileName) {
        try {
            String text = readFileText(fileName);
            return text == null ? null : new JSONObject(text);
        } catch (Throwable t) {
            return null;
        }
    }

    @Nullable
    public static String readFileText(@NotNull final String fileName) {
        try {
            File file = getFile(fileName);
            return file == null ? null : readText(file);
        } catch (Throwable t) {
            return null;
        }
    }

    public static boolean writeFileText(@NotNull final String fileName, @NotNull final String content) {
        try {
            File directory = getDirectory();
            if (directory == null) {
                return false;
            }
            // FileOutputStream opened without append truncates, so an existing file is replaced by
            // the new content, encoded as UTF-8.
            try (FileOutputStream stream = new FileOutputStream(new File(directory, fileName))) {
                final byte[] bytes = content.getBytes(StandardCharsets.UTF_8);
                stream.write(bytes);
            }
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    public static boolean deleteFile(@NotNull final String fileName) {
        try {
            File file = getFile(fileName);
            if (file == null) {
                return false;
            }
            return file.delete();
        } catch (Throwable t) {
            return false;
        }
    }

    @Nullable
    public static String readText(@NotNull final File file) throws IOException {
        // Lines are joined with a single newline and no trailing newline is kept, so a file
        // holding "a\nb\n" reads back as "a\nb"; a missing or unreadable file gives null rather
        // than an exception.
        if (file.exists() && file.isFile() && file.canRead()) {
            StringBuilder stringBuilder = new StringBuilder();
            try (BufferedReader bufferedReader = new BufferedReader(new FileReader(file))) {
                String line;
                if ((line = bufferedReader.readLine()) != null) {
                    stringBuilder.append(line);
                }
                while ((line = bufferedReader.readLine()) != null) {
                    stringBuilder.append("\n");
                    stringBuilder.append(line);
                }
            }
            return stringBuilder.toString();
        }
        return null;
    }

    @NotNull
    public static File[] listLogFiles(@NotNull final String prefix, final int maxAgeSeconds) {
        final File directory = getDirectory();
        File[] array = null;
        if (directory != null) {
            // The filter runs acceptLogFile on each name, so listing also deletes stale log files
            // as a side effect.
            array = directory.listFiles((dir, name) -> acceptLogFile(prefix, maxAgeSeconds, dir, name));
        }
        // listFiles gives null on an I/O error; this method always returns a non-null array, empty
        // when nothing matches.
        if (array == null) {
            array = new File[0];
        }
        return array;
    }

    // Accepts "<prefix><epochSeconds>.json" files newer than maxAgeSeconds; expired or unparsable ones are deleted
    public static boolean acceptLogFile(final String prefix, final int maxAgeSeconds, final File dir, final String name) {
        Matcher matcher = Pattern.compile("^" + prefix + "(\\d+).json").matcher(name);
        if (matcher.find()) {
            String group = matcher.group(1);
            // toIntOrNull gives null for a digit run too large for an int, such as "9999999999",
            // and such a file is deleted.
            Integer timestamp = group == null ? null : StringsKt.toIntOrNull(group);
            if (timestamp == null) {
                deleteFile(name);
                return false;
            }
            // A file is expired when its timestamp is at or before now minus maxAgeSeconds: with
            // now at 1000 and maxAgeSeconds 300, a timestamp of 700 is deleted and 701 is kept.
            boolean notExpired = !(timestamp <= System.currentTimeMillis() / 1000L - maxAgeSeconds);
            if (!notExpired) {
                deleteFile(name);
            }
            return notExpired;
        }
        return false;
    }
}
