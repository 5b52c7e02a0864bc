/*
 * Deletes a file that the plain File API cannot remove by going through a document tree URI the
 * user has granted. Subclasses set mFile and mCallback, then either try persisted grants through
 * deleteFile or ask the callback to request access, and a new grant comes back through
 * onRequestAccessResult. deleteFile checks that the tree matches the file's path, runs
 * deleteFromUri on a background executor and reports through DeleteResultListener on the main
 * looper.
 */
package com.bd.android.shared.fileaccess;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.documentfile.provider.DocumentFile;

import com.bd.android.shared.asyncs.BdExecutorService;
import com.bd.android.shared.asyncs.INotifyingExecutorService;

import java.io.File;
import java.util.regex.Pattern;

public abstract class FileAccess  {

    /**
     * Static, so each subclass constructor overwrites it; it holds the code of the last instance
     * constructed, and -1 until one is.
     */
    static int REQUEST_CODE = -1;
    protected Context mContext;
    private INotifyingExecutorService mExecutorService;
    File mFile;
    protected FileAccessCallback mCallback;

    public FileAccess(Context context) {
        this.mContext = context;
        this.mExecutorService = new BdExecutorService();
    }

    public abstract void delete(File file, FileAccessCallback callback);

    public void onRequestAccessResult(int requestCode, int resultCode, Intent data) {
        // Only results carrying the current request code are handled, and only while a callback is
        // set by a pending delete.
        if (REQUEST_CODE == requestCode && mCallback != null) {
            if (resultCode == Activity.RESULT_OK) {
                // Persisting the grant lets later deletes find it in getPersistedUriPermissions
                // without asking again.
                takeUriPermission(data.getData(), data.getFlags());
                // A tree that fails the root check reports failure at once, while an accepted one
                // reports later through the listener.
                if (!this.deleteFile(data.getData())) {
                    mCallback.onDeleteFail();
                }
            } else {
                mCallback.onDeleteFail();
            }
        }
    }

    public boolean deleteFile(Uri uri) {
        boolean validUri = isAppropriateRootUri(uri);
        if (validUri) {
            mExecutorService.submit(() -> deleteFromUri(uri)).setListener(new DeleteResultListener(this), Looper.getMainLooper());
        }
        return validUri;
    }

    public static boolean deleteThrough(FileAccess fileAccess, Uri uri) {
        return fileAccess.deleteFromUri(uri);
    }

    public boolean isAppropriateRootUri(Uri uri) {
        String folderName = DocumentFile.fromTreeUri(mContext, uri).getName();
        // The tree's folder name must appear as a whole path segment of the target file, e.g. name
        // "X" matches "/storage/X/a.txt" but not "/storage/XY/a.txt".
        if (!mFile.getPath().contains("/" + folderName + "/"))
            return false;
        String documentPath = uri.getEncodedPath();
        // An encoded path ending in %3A, an encoded colon with nothing after it, marks a volume's
        // top-level tree, so grants for subfolders are refused.
        return documentPath.matches(".*%3A$");
    }

    private boolean deleteFromUri(Uri uri) {
        DocumentFile file = DocumentFile.fromTreeUri(mContext,uri);
        DocumentFile parent = file;
        String parentFolder = file.getName();
        String folderPath = mFile.getPath();
        // Lazy match: everything up to the first path segment equal to the tree name is removed. For
        // example, name "X" and path "/storage/X/a/b.txt" leave "/a/b.txt", which splits into "",
        // "a", "b.txt".
        String[] names = folderPath.replaceFirst(".*?/" + Pattern.quote(parentFolder) + "(?=/)", "").split("/");
        // Each non-empty segment descends one level from the tree root toward the target document.
        for (String name : names) {
            if (!name.isEmpty())
                parent = parent.findFile(name);
        }
        // If no segments remained, the walk never moved and would delete the tree root itself, so
        // that case counts as failure.
        if (parent.equals(file))
            parent = null;
        return (parent != null) && parent.delete();
    }

    private void takeUriPermission(Uri uri, int flags) {
        int takeFlags = flags;
        // Keeps only the read and write grant bits from the result intent's flags before
        // persisting the grant.
        takeFlags &= ( Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        mContext.getContentResolver().takePersistableUriPermission(uri, takeFlags);
    }

    /**
     * Plain File deletion, tried first by subclasses before any URI path.
     */
    public boolean legacyDelete(File file) {
        return file.delete();
    }
}
