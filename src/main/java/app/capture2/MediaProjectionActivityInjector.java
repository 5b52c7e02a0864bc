/*
 * Injection entry point for the capture activity.
 */
package app.capture2;

import com.dorvira.alyac.screenshot.ui.MediaProjectionCapturedActivity;

/**
 * The Hilt context listener casts the generated component to this type.
 */
public interface MediaProjectionActivityInjector {
    void injectMediaProjectionCapturedActivity(MediaProjectionCapturedActivity mediaProjectionCapturedActivity);
}
