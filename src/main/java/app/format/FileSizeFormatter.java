package app.format;

import android.content.Context;
import android.text.format.Formatter;

/**
 * Byte counts as text for the screen ("1.2 MB"), in the device locale.
 */
public final class FileSizeFormatter {
    private FileSizeFormatter() {
    }

    public static String formatFileSize(Context context, long sizeBytes) {
        return Formatter.formatFileSize(context, sizeBytes);
    }

    public static String formatShortFileSize(Context context, long sizeBytes) {
        return Formatter.formatShortFileSize(context, sizeBytes);
    }
}
