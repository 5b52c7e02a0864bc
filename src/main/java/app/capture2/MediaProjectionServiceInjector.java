/*
 * Injection entry point for the media projection service.
 */
package app.capture2;

import com.dorvira.alyac.screenshot.ui.MediaProjectionService;

public interface MediaProjectionServiceInjector {
    void injectMediaProjectionService(MediaProjectionService mediaProjectionService);
}
