/*
 * Performs one-time dependency injection of the capture activity when AndroidX reports that a
 * context is available. The injected flag lives on the activity itself, so it is shared with
 * anything else that checks it.
 */
package app.capture2;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.dorvira.alyac.screenshot.ui.Hilt_MediaProjectionCapturedActivity;
import com.dorvira.alyac.screenshot.ui.MediaProjectionCapturedActivity;

import dagger.hilt.internal.UnsafeCasts;

public final class HiltContextListener implements OnContextAvailableListener {

    public final Hilt_MediaProjectionCapturedActivity activity;

    public HiltContextListener(Hilt_MediaProjectionCapturedActivity activity) {
        this.activity = activity;
    }

    // Injects the activity once, on the first available context.
    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public void onContextAvailable(Context context) {
        // The flag is set before injecting, so a repeat callback for the same activity skips
        // injection rather than overwriting the fields.
        if (!this.activity.injected) {
            this.activity.injected = true;
            ((MediaProjectionActivityInjector) this.activity.generatedComponent()).injectMediaProjectionCapturedActivity((MediaProjectionCapturedActivity) UnsafeCasts.unsafeCast(this.activity));
        }
    }
}
