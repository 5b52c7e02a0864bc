// Stand-in for the vendor shared SDK's file-access callback (com.bd.android.shared.fileaccess), which Maven Central doesn't serve.
package com.bd.android.shared.fileaccess;

import android.content.Intent;

/** The outcome of a FileAccess delete, or the access the user must grant first. */
public interface FileAccessCallback {
    void onDeleteSuccess();

    void onDeleteFail();

    void onRequestAccess(Intent intent, int requestCode, boolean retry);
}
