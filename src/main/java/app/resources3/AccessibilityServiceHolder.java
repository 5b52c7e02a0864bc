package app.resources3;

import android.accessibilityservice.AccessibilityService;
import android.app.Application;

import app.overlay.ScreenCoverController;
import app.overlay.ScreenCoverWindowStateListener;

/**
 * Holds the one screen cover controller of the process and hands it the requests of the screen
 * cover service. The requester ("from") of each request is not used by the cover itself.
 */
public enum AccessibilityServiceHolder {
    INSTANCE;

    private ScreenCoverController controller;
    private AccessibilityService service;

    public synchronized void initialize(Application application) {
        if (controller == null) {
            controller = service != null ? new ScreenCoverController(service) : new ScreenCoverController(application);
        }
    }

    /**
     * The screen cover's accessibility service while the system holds it connected, null once it
     * is unbound: while it is there the cover's windows are its accessibility overlays.
     */
    public synchronized void setAccessibilityService(AccessibilityService service) {
        this.service = service;
        if (controller != null) {
            controller.setAccessibilityService(service);
        }
    }

    public void setScreenCoverWindowStateListener(ScreenCoverWindowStateListener listener) {
        if (controller != null) {
            controller.setScreenCoverWindowStateListener(listener);
        }
    }

    public void onToggle(String from) {
        if (controller == null) {
            return;
        }
        if (controller.isShowing()) {
            controller.doClose();
        } else {
            controller.doShow();
        }
    }

    public void onShow(String from) {
        if (controller != null) {
            controller.doShow();
        }
    }

    public void onClose(String from) {
        if (controller != null) {
            controller.doClose();
        }
    }

    public void onSettingShow(String from) {
        if (controller != null) {
            controller.doSettingShow();
        }
    }

    public void onOrientationChanged(int orientation) {
        if (controller != null) {
            controller.doOrientationChanged(orientation);
        }
    }

    public void onLocaleChanged(String language) {
        if (controller != null) {
            controller.doLocalChanged(language);
        }
    }

    public boolean isInVisible() {
        return controller != null && controller.isInVisible();
    }

    public boolean isShowing() {
        return controller != null && controller.isShowing();
    }
}
