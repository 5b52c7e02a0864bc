/*
 * Holds an integer action code, a target and an argument, and when run performs the one callback
 * that code selects. The cases cover CameraX take-picture results (captured image, postview
 * bitmap, saved file, error), refreshing a notification badge, forwarding a notification event,
 * and running a task and then releasing a latch. The three fields are set once in the constructor
 * and are only read by run(), so one instance performs the same call each time it runs. Because
 * the fields are typed as Object, a wrong pairing of action and types is only found when run()
 * executes.
 */
package app.dispatch;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.imagecapture.TakePictureRequest;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.user_interface.MainActivity;

import java.util.Objects;
import java.util.concurrent.CountDownLatch;

import app.analytics2.AppNotifier;
import app.notification.channel.ItemCategory;
import notification2.Notification2;

/**
 * Runs one of several callbacks, chosen by {@code action}, on {@code target} with {@code argument}.
 */
public final class CallbackDispatcher implements Runnable {
    /**
     * Any action without a case throws IllegalArgumentException. target and argument must have the
     * types the chosen case casts to, or run() throws ClassCastException.
     */
    public final int action;
    public final Object target;
    public final Object argument;

    /**
     * Stores the three values without checking them, so an unknown action or mismatched types only
     * fail later, inside run().
     */
    public CallbackDispatcher(int action, Object target, Object argument) {
        this.action = action;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Used only by case 4. hasInMemoryCallback starts false and is set; hasOnDiskCallback
        // starts true and is cleared.
        boolean hasInMemoryCallback = false;
        boolean hasOnDiskCallback = true;
        switch (this.action) {
            case 1:
                ImageCapture.OnImageCapturedCallback inMemoryCallback = ((TakePictureRequest) this.target).getInMemoryCallback();
                // Both the in-memory callback and the captured image must be non-null; otherwise
                // NullPointerException is thrown before onCaptureSuccess is reached.
                Objects.requireNonNull(inMemoryCallback);
                ImageProxy imageProxy = (ImageProxy) this.argument;
                Objects.requireNonNull(imageProxy);
                inMemoryCallback.onCaptureSuccess(imageProxy);
                return;
            case 2:
                TakePictureRequest takePictureRequest = (TakePictureRequest) this.target;
                ImageCapture.OnImageSavedCallback onDiskCallback = takePictureRequest.getOnDiskCallback();
                Bitmap bitmap = (Bitmap) this.argument;
                // The postview bitmap goes to the on-disk callback when one is set, and otherwise
                // to the in-memory callback. When neither is set, the bitmap is dropped without
                // error.
                if (onDiskCallback != null) {
                    takePictureRequest.getOnDiskCallback().onPostviewBitmapAvailable(bitmap);
                    return;
                } else if (takePictureRequest.getInMemoryCallback() != null) {
                    takePictureRequest.getInMemoryCallback().onPostviewBitmapAvailable(bitmap);
                    return;
                } else {
                    return;
                }
            case 3:
                ImageCapture.OnImageSavedCallback onDiskCallback2 = ((TakePictureRequest) this.target).getOnDiskCallback();
                // Throws NullPointerException when the request has no on-disk callback or the save
                // results are null.
                Objects.requireNonNull(onDiskCallback2);
                ImageCapture.OutputFileResults outputFileResults = (ImageCapture.OutputFileResults) this.argument;
                Objects.requireNonNull(outputFileResults);
                onDiskCallback2.onImageSaved(outputFileResults);
                return;
            case 4:
                TakePictureRequest takePictureRequest2 = (TakePictureRequest) this.target;
                if (takePictureRequest2.getInMemoryCallback() != null) {
                    hasInMemoryCallback = true;
                }
                if (takePictureRequest2.getOnDiskCallback() == null) {
                    hasOnDiskCallback = false;
                }
                ImageCaptureException imageCaptureException = (ImageCaptureException) this.argument;
                // Exactly one callback must be set. With in-memory set and on-disk missing, the
                // flags are true and false, so this test fails and the error reaches the in-memory
                // onError. With on-disk only, the flags are false and true, and the inner branch
                // calls the on-disk onError. When both or neither are set, the inner test throws.
                if (!hasInMemoryCallback || hasOnDiskCallback) {
                    if (!hasOnDiskCallback || hasInMemoryCallback) {
                        throw new IllegalStateException("One and only one callback is allowed.");
                    }
                    ImageCapture.OnImageSavedCallback onDiskCallback3 = takePictureRequest2.getOnDiskCallback();
                    Objects.requireNonNull(onDiskCallback3);
                    onDiskCallback3.onError(imageCaptureException);
                    return;
                }
                ImageCapture.OnImageCapturedCallback inMemoryCallback2 = takePictureRequest2.getInMemoryCallback();
                Objects.requireNonNull(inMemoryCallback2);
                inMemoryCallback2.onError(imageCaptureException);
                return;
            case 13:
                Context activityContext = (MainActivity) this.target;
                TextView textView = (TextView) this.argument;
                String moveTab = MainActivity.MAIN_MOVE_TAB;
                activityContext.getClass();
                // A null view is ignored. A count of 0 or less hides it. 100 or
                // more shows the over-limit string; 7 shows "7".
                if (textView != null) {
                    // The badge number is the current notification count that AppNotifier reports
                    // for the NoticeRegisterPush category name.
                    int channelNotificationCount = AppNotifier.INSTANCE.getChannelNotificationCount(ItemCategory.NoticeRegisterPush.name());
                    if (channelNotificationCount <= 0) {
                        textView.setVisibility(View.GONE);
                        return;
                    }
                    if (channelNotificationCount >= 100) {
                        textView.setText(activityContext.getString(R.string.badge_count_over_limit));
                    } else {
                        textView.setText(String.valueOf(channelNotificationCount));
                    }
                    textView.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            case 15:
                // Passes the notification as the first argument and the event as the second to the
                // shared AppNotifier instance.
                AppNotifier.INSTANCE.notify((Notification2) this.target, (Event) this.argument);
                return;
            case 16:
                Runnable runnable = (Runnable) this.target;
                CountDownLatch countDownLatch = (CountDownLatch) this.argument;
                // countDown sits in finally, so a thread waiting on the latch is released even
                // when the task throws. The exception still propagates out of run() after the
                // count drops.
                try {
                    runnable.run();
                    return;
                } finally {
                    countDownLatch.countDown();
                }
            default:
                throw new IllegalArgumentException("No callback of action " + action);
        }
    }
}
