/*
 * Deletes an APK through the FileAccess obtained from the context, notifying the caller's
 * callback. onRequestAccessResult forwards activity results to that same FileAccess instance.
 */
package com.lantavia.scanner;

import android.content.Context;
import android.content.Intent;

import app.media2.ApkRemoverFileCallback;

import com.bd.android.shared.fileaccess.FileAccess;
import com.bd.android.shared.fileaccess.FileAccessHelper;

import java.io.File;

public class ApkRemover {

    private FileAccess mFileAccess;

    public ApkRemover(Context context) {
        mFileAccess = FileAccessHelper.getFileAccess(context);
    }

    public void deleteApk(File file, ApkRemoverCallback callback){
        // deletionStarted fires before the delete is issued. Later results reach the callback only
        // through the ApkRemoverFileCallback wrapper.
        callback.deletionStarted();
        mFileAccess.delete(file, new ApkRemoverFileCallback(callback));
    }

    public void onRequestAccessResult(int requestCode, int resultCode, Intent data){
        mFileAccess.onRequestAccessResult(requestCode, resultCode, data);
    }
}
