package app.label;

import android.content.Context;

import app.cache.CacheFileItem;
import app.format.FileSizeFormatter;
import app.provider.IconProvider;

/**
 * Subtitle of a file row: the file's size.
 */
public class CacheFileSubtitleProvider implements IconProvider<CacheFileItem, String> {
    @Override
    public String get(Context context, CacheFileItem fileItem) {
        return FileSizeFormatter.formatShortFileSize(context, fileItem.getTotalSize());
    }
}
