/*
 * Handles the buttons of the capture-complete dialog as a Kotlin one-argument function that
 * receives the clicked View. The action code fixed at construction picks the button. Each branch
 * logs an analytics event on the activity's injected wrapper and then calls one activity method.
 */
package app.capture2;

import android.view.View;

import com.dorvira.alyac.screenshot.ui.MediaProjectionCapturedActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CaptureCompleteDialogAction implements Function1 {
    public final MediaProjectionCapturedActivity activity;
    /**
     * 0 close, 1 delete, 2 modify, 3 share; any other value behaves like 0.
     */
    public final int action;

    public CaptureCompleteDialogAction(MediaProjectionCapturedActivity mediaProjectionCapturedActivity, int i) {
        this.action = i;
        this.activity = mediaProjectionCapturedActivity;
    }

    // Logs the chosen dialog button, then closes, deletes, edits or shares the capture.
    @Override
    public final Object invoke(Object it) {
        // Each branch casts the argument to View first, so a non-View argument throws
        // ClassCastException and a null one fails the Kotlin null check, both before anything is
        // logged.
        switch (this.action) {
            case 0:
                MediaProjectionCapturedActivity.Companion companion = MediaProjectionCapturedActivity.Companion;
                Intrinsics.checkNotNullParameter((View) it, "it");
                // The event is sent before finish, so the close is recorded even though the
                // activity then ends.
                this.activity.getScreenshotAnalyticsWrapper().sendEvent("S04_CompleteDialog_Close");
                this.activity.finish();
                return Unit.INSTANCE;
            case 1:
                MediaProjectionCapturedActivity.Companion companion2 = MediaProjectionCapturedActivity.Companion;
                Intrinsics.checkNotNullParameter((View) it, "it");
                this.activity.getScreenshotAnalyticsWrapper().sendEvent("S04_CompleteDialog_Delete");
                // Deletion, editing and sharing are left to the activity; this class only logs the
                // choice and delegates.
                this.activity.delete();
                return Unit.INSTANCE;
            case 2:
                MediaProjectionCapturedActivity.Companion companion3 = MediaProjectionCapturedActivity.Companion;
                Intrinsics.checkNotNullParameter((View) it, "it");
                this.activity.getScreenshotAnalyticsWrapper().sendEvent("S04_CompleteDialog_Modify");
                this.activity.edit();
                return Unit.INSTANCE;
            case 3:
                MediaProjectionCapturedActivity.Companion companion4 = MediaProjectionCapturedActivity.Companion;
                Intrinsics.checkNotNullParameter((View) it, "it");
                this.activity.getScreenshotAnalyticsWrapper().sendEvent("S04_CompleteDialog_Share");
                this.activity.share();
                return Unit.INSTANCE;
            // An unknown code, for example 7, falls back to the close path, with the same event
            // name as case 0.
            default:
                MediaProjectionCapturedActivity.Companion companion5 = MediaProjectionCapturedActivity.Companion;
                Intrinsics.checkNotNullParameter((View) it, "it");
                this.activity.getScreenshotAnalyticsWrapper().sendEvent("S04_CompleteDialog_Close");
                this.activity.finish();
                return Unit.INSTANCE;
        }
    }
}
