/*
 * Click handler for the two buttons of the delete-confirmation dialog on the capture screen. The
 * dialog is reached through a shared Kotlin reference holder, so the listener can be built before
 * the dialog exists and read it at click time. The confirm path deletes the captured image from
 * the media store and reports the outcome. The cancel path only logs and closes the dialog.
 */
package app.capture2;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.dorvira.alyac.screenshot.ui.MediaProjectionCapturedActivity;
import com.dorvira.alyac.screenshot.ui.MediaStoreImageSaver;

import app.capture.LayoutIds;
import app.capture.StringIds;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import app.toast.ToastUtils;

public final class DeleteDialogClickListener implements View.OnClickListener {
    public final MediaProjectionCapturedActivity activity;
    /**
     * Its element holds the AlertDialog, and it may still be null when a click arrives, hence the
     * null checks before each dismiss.
     */
    public final Ref.ObjectRef dialogHolder;
    public final int action;

    public DeleteDialogClickListener(MediaProjectionCapturedActivity mediaProjectionCapturedActivity, Ref.ObjectRef objectRef, int i) {
        this.action = i;
        this.activity = mediaProjectionCapturedActivity;
        this.dialogHolder = objectRef;
    }

    // 0: confirm deleting the captured image, other: cancel the dialog.
    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        switch (this.action) {
            case 0:
                MediaProjectionCapturedActivity.Companion companion = MediaProjectionCapturedActivity.Companion;
                MediaProjectionCapturedActivity activity = this.activity;
                Ref.ObjectRef dialogHolder = this.dialogHolder;
                MediaStoreImageSaver.Companion companion2 = MediaStoreImageSaver.Companion;
                Uri uri = activity.imageUri;
                // A null imageUri throws here, before any deletion is attempted.
                Intrinsics.checkNotNull(uri);
                // The deleter returns a count; any positive value counts as success, while zero
                // means nothing was removed.
                if (companion2.deleteImage(activity, uri) > 0) {
                    ToastUtils.showCustomToast(activity.getApplicationContext(), 0,
                            LayoutInflater.from(activity).inflate(LayoutIds.custom_toast_capture_delete, null, false));
                    AlertDialog alertDialog = (AlertDialog) dialogHolder.element;
                    if (alertDialog != null) {
                        alertDialog.dismiss();
                    }
                    // The activity closes only on success; on failure both the dialog and the
                    // activity stay open so the user can retry or cancel.
                    activity.finish();
                } else {
                    ToastUtils.showToast(activity.getApplicationContext(), StringIds.capture_screen_shot_capture_fail, 0);
                }
                // This event is sent after both outcomes, so success and failure are logged under
                // the same name.
                activity.getScreenshotAnalyticsWrapper().sendEvent("S04_CompleteDialog_Delete_done");
                break;
            default:
                MediaProjectionCapturedActivity.Companion companion3 = MediaProjectionCapturedActivity.Companion;
                MediaProjectionCapturedActivity activity2 = this.activity;
                Ref.ObjectRef dialogHolder2 = this.dialogHolder;
                // Cancel logs first, then dismisses; the image and the activity are left
                // untouched.
                activity2.getScreenshotAnalyticsWrapper().sendEvent("S04_CompleteDialog_Delete_cancel");
                AlertDialog alertDialog2 = (AlertDialog) dialogHolder2.element;
                if (alertDialog2 != null) {
                    alertDialog2.dismiss();
                }
                break;
        }
    }
}
