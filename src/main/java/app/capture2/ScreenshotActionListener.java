/*
 * Click action for the buttons of the floating capture result bar, written as a Kotlin
 * one-argument function that receives the clicked View. The action code picks which capture screen
 * request to send for the image URI. Every branch then starts the capture activity and fades the
 * controller's result bar out.
 */
package app.capture2;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.dorvira.alyac.screenshot.ui.CaptureFloatingController;
import com.dorvira.alyac.screenshot.ui.CaptureResultBar;
import com.dorvira.alyac.screenshot.ui.MediaProjectionCapturedActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ScreenshotActionListener implements Function1 {
    public final CaptureFloatingController controller;
    public final ImageView imageView;
    public final Uri imageUri;
    /**
     * 0 opens the image with no action string, 1 sends ACTION_DELETE, 2 sends ACTION_EDIT, and any
     * other value sends ACTION_SHARE.
     */
    public final int action;

    public ScreenshotActionListener(ImageView imageView, Uri uri, CaptureFloatingController captureFloatingController, int i) {
        this.action = i;
        this.imageView = imageView;
        this.imageUri = uri;
        this.controller = captureFloatingController;
    }

    // Opens the captured image (0: view, 1: delete, 2: edit, other: share) and hides the result bar.
    @Override
    public final Object invoke(Object it) {
        // Starts null and is only assigned once the controller's bar is known to exist, so fadeOut
        // is never reached with null.
        CaptureResultBar captureResultBar = null;
        switch (this.action) {
            case 0:
                CaptureFloatingController.Companion companion = CaptureFloatingController.Companion;
                // The argument must be a non-null View; otherwise the branch fails before starting
                // any activity.
                Intrinsics.checkNotNullParameter((View) it, "it");
                MediaProjectionCapturedActivity.Companion companion2 = MediaProjectionCapturedActivity.Companion;
                // The image view's context launches the capture activity, so this listener needs
                // no context of its own.
                Context context = this.imageView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                // Case 0 uses the overload without an action string, so the activity opens with
                // its default behaviour for the URI.
                companion2.startActivity(context, this.imageUri);
                CaptureResultBar captureResultBar5 = this.controller.resultBar;
                // The bar is read after the activity has already been started, so an unset bar
                // throws UninitializedPropertyAccessException yet the launch has already happened.
                if (captureResultBar5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("captureResultBar");
                } else {
                    captureResultBar = captureResultBar5;
                }
                // The view is not hidden directly here; the bar's own fadeOut handles the
                // animation.
                captureResultBar.fadeOut();
                return Unit.INSTANCE;
            case 1:
                CaptureFloatingController.Companion companion3 = CaptureFloatingController.Companion;
                Intrinsics.checkNotNullParameter((View) it, "it");
                MediaProjectionCapturedActivity.Companion companion4 = MediaProjectionCapturedActivity.Companion;
                Context context2 = this.imageView.getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
                // The same capture activity handles deletion, told by the action string, so
                // deletion is not done in this class.
                companion4.startActivity(context2, this.imageUri, "ACTION_DELETE");
                CaptureResultBar captureResultBar6 = this.controller.resultBar;
                if (captureResultBar6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("captureResultBar");
                } else {
                    captureResultBar = captureResultBar6;
                }
                captureResultBar.fadeOut();
                return Unit.INSTANCE;
            case 2:
                CaptureFloatingController.Companion companion5 = CaptureFloatingController.Companion;
                Intrinsics.checkNotNullParameter((View) it, "it");
                MediaProjectionCapturedActivity.Companion companion6 = MediaProjectionCapturedActivity.Companion;
                Context context3 = this.imageView.getContext();
                Intrinsics.checkNotNullExpressionValue(context3, "getContext(...)");
                // Editing follows the same path as deletion, with only the action string changed.
                companion6.startActivity(context3, this.imageUri, "ACTION_EDIT");
                CaptureResultBar captureResultBar7 = this.controller.resultBar;
                if (captureResultBar7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("captureResultBar");
                } else {
                    captureResultBar = captureResultBar7;
                }
                captureResultBar.fadeOut();
                return Unit.INSTANCE;
            // Any code other than 0, 1 or 2, for example 5, ends up here and shares the image.
            default:
                CaptureFloatingController.Companion companion7 = CaptureFloatingController.Companion;
                Intrinsics.checkNotNullParameter((View) it, "it");
                MediaProjectionCapturedActivity.Companion companion8 = MediaProjectionCapturedActivity.Companion;
                Context context4 = this.imageView.getContext();
                Intrinsics.checkNotNullExpressionValue(context4, "getContext(...)");
                // Sharing is likewise handed to the capture activity through its action string.
                companion8.startActivity(context4, this.imageUri, "ACTION_SHARE");
                CaptureResultBar captureResultBar8 = this.controller.resultBar;
                if (captureResultBar8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("captureResultBar");
                } else {
                    captureResultBar = captureResultBar8;
                }
                captureResultBar.fadeOut();
                return Unit.INSTANCE;
        }
    }
}
