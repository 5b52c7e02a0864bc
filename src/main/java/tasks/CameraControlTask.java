package tasks;

import app.webview.MainJsBridge;

/**
 * Runs on the UI thread for the web page's back button (kind 15): passes a back press to the
 * bridge's activity.
 */
public final class CameraControlTask implements Runnable {
    public final MainJsBridge bridge;
    public final int kind;

    public CameraControlTask(MainJsBridge bridge, int kind) {
        this.bridge = bridge;
        this.kind = kind;
    }

    @Override
    public void run() {
        bridge.activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
