// Stand-in for the vendor shared SDK's snap-photo upload thread (com.bd.android.shared.sphoto); the vendor's photo cloud can't be had.
package com.bd.android.shared.sphoto;

import android.content.Context;
import android.os.Handler;

import android.os.HandlerThread;

import com.bd.android.shared.BDUtils;

/** The thread that photo uploads are posted to; with no photo cloud here, each photo stays local and not uploaded. */
public class UploadTask extends HandlerThread {
    private static final String TAG = "SPhotoUploadTask";
    private final Context mContext;
    private Handler mHandler;

    public UploadTask(Context context) {
        super("SPhotoUploadTask");
        mContext = context.getApplicationContext();
    }

    /** Call after start(): binds the handler to this thread's looper. */
    public void initHandler() {
        if (mHandler == null) {
            mHandler = new Handler(getLooper());
        }
    }

    public void postPhotoUpload(SPhotoData item) {
        if (mHandler == null || item == null) {
            return;
        }
        mHandler.post(() -> BDUtils.logDebugDebug(TAG, "no photo upload service in " + mContext.getPackageName() + ", kept " + item.getFileName()));
    }

    public void dispose() {
        quitSafely();
        mHandler = null;
    }
}
