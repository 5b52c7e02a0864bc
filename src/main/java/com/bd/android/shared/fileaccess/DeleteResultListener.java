/*
 * Receives the result of a background delete started by FileAccess.deleteFile and reports it to
 * that FileAccess's callback.
 */
package com.bd.android.shared.fileaccess;

import androidx.annotation.Nullable;

import com.bd.android.shared.asyncs.IFutureListener;

public final class DeleteResultListener implements IFutureListener {

    public final FileAccess fileAccess;

    public DeleteResultListener(FileAccess fileAccess) {
        this.fileAccess = fileAccess;
    }

    @Override
    public void onResult(@Nullable Object o, int i) {
        FileAccess fileAccess = this.fileAccess;
        Boolean deleted = (Boolean) o;
        // The && short-circuits, so the result is unboxed only when the status is 0; any other
        // status, or a false result, goes to onDeleteFail.
        if (i == 0 && deleted) {
            fileAccess.mCallback.onDeleteSuccess();
        }
        else {
            fileAccess.mCallback.onDeleteFail();
        }
    }
}
