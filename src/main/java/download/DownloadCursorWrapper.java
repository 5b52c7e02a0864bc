/*
 * Adapts an Android database Cursor to the download-index cursor interface. Navigation, counting
 * and closing go straight to the wrapped cursor, and getDownload decodes the current row.
 */
package download;

import android.database.Cursor;

import com.google.android.exoplayer2.offline.DefaultDownloadIndex;
import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadCursor;

public final class DownloadCursorWrapper implements DownloadCursor {

    /**
     * The wrapper takes over this cursor: close on the wrapper closes it.
     */
    public final Cursor cursor;

    public DownloadCursorWrapper(Cursor cursor) {
        this.cursor = cursor;
    }

    @Override // com.google.android.exoplayer2.offline.DownloadCursor
    public void close() {
        this.cursor.close();
    }

    @Override // com.google.android.exoplayer2.offline.DownloadCursor
    public int getCount() {
        return this.cursor.getCount();
    }

    @Override // com.google.android.exoplayer2.offline.DownloadCursor
    public Download getDownload() {
        // Decodes whichever row the cursor is on, so a successful moveToPosition must come first.
        // A fresh cursor sits before the first row.
        return DefaultDownloadIndex.getDownloadForCurrentRow(this.cursor);
    }

    @Override // com.google.android.exoplayer2.offline.DownloadCursor
    public int getPosition() {
        return this.cursor.getPosition();
    }

    @Override // com.google.android.exoplayer2.offline.DownloadCursor
    public boolean isClosed() {
        return this.cursor.isClosed();
    }

    @Override // com.google.android.exoplayer2.offline.DownloadCursor
    public boolean moveToPosition(int i) {
        // Returns false for any position outside 0 to getCount() minus 1.
        return this.cursor.moveToPosition(i);
    }
}
