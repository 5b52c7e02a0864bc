// Stand-in for the vendor shared SDK's file-access factory (com.bd.android.shared.fileaccess), which Maven Central doesn't serve.
package com.bd.android.shared.fileaccess;

import android.content.Context;
import android.os.Build;

public final class FileAccessHelper {
    private FileAccessHelper() {
    }

    /** Storage-volume access where the platform offers it (Android 7 to 9), else the document tree. */
    public static FileAccess getFileAccess(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return new SdaFileAccess(context);
        }
        return new SafFileAccess(context);
    }
}
