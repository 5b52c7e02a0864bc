// Stand-in for the vendor AV SDK's APK-removal callback (com.lantavia.scanner), which Maven Central doesn't serve.
package com.lantavia.scanner;

import android.content.Intent;

/** Reports the steps of deleting a detected APK file. */
public interface ApkRemoverCallback {
    void deletionStarted();

    void onDeleteSuccess();

    void onDeleteFail();

    void deletionEnded();

    void onRequestAccess(Intent intent, int requestCode, boolean retry);
}
