/*
 * Adapts file-access events to an ApkRemoverCallback, forwarding each one and signalling the end
 * of the deletion after either outcome.
 */
package app.media2;

import android.content.Intent;

import com.bd.android.shared.fileaccess.FileAccessCallback;
import com.lantavia.scanner.ApkRemoverCallback;

public final class ApkRemoverFileCallback implements FileAccessCallback
{
    public final ApkRemoverCallback callback;

    public ApkRemoverFileCallback(ApkRemoverCallback apkRemoverCallback)
    {
        callback = apkRemoverCallback;
    }

    @Override
    public void onDeleteSuccess()
    {
        // On both success and failure the outcome is reported first and deletionEnded second.
        callback.onDeleteSuccess();
        callback.deletionEnded();
    }

    @Override
    public void onDeleteFail()
    {
        callback.onDeleteFail();
        callback.deletionEnded();
    }

    @Override
    public void onRequestAccess(Intent intent, int i, boolean flag)
    {
        // An access request does not end the deletion, so deletionEnded is not called here.
        callback.onRequestAccess(intent, i, flag);
    }
}
