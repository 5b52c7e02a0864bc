package app.icon;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.dorvira.alyac.R;

import app.filecleaner.FileInfo;

/**
 * Icon of a file row by file type: the microphone for audio, the document icon for every other
 * type.
 */
public class FileTypeIconProvider {
    public Drawable get(Context context, FileInfo fileInfo) {
        int iconRes = fileInfo.type == FileInfo.FileType.Audio
                ? R.drawable.ic_mic_filled_24
                : R.drawable.ic_document_filled_24;
        return ContextCompat.getDrawable(context, iconRes);
    }
}
