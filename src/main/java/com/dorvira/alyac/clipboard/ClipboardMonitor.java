package com.dorvira.alyac.clipboard;

import java.util.ArrayList;
import java.util.List;

import app.clipboard.ClipboardChangeListener;
import app.clipboard.ClipboardController;

/**
 * Watches the system clipboard through the app's clipboard controller and hands its text to the
 * listeners when monitoring starts and after each change. A null text (nothing readable) is not
 * passed on.
 */
public final class ClipboardMonitor implements ClipboardChangeListener {
    private final ClipboardController controller;
    private final List<ClipboardListener> listeners = new ArrayList<>();
    private boolean started;

    ClipboardMonitor(ClipboardController controller) {
        this.controller = controller;
    }

    public void addListener(ClipboardListener listener) {
        listeners.add(listener);
    }

    public void removeListener(ClipboardListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        controller.addClipboardChangeListener(this);
        controller.beginMonitoring();
        onClipboardChanged();
    }

    public void stop() {
        if (!started) {
            return;
        }
        started = false;
        controller.removeClipboardChangeListener(this);
        controller.stopMonitoring();
    }

    @Override
    public void onClipboardChanged() {
        String text = controller.getCurrentClip();
        if (text == null) {
            return;
        }
        for (ClipboardListener listener : new ArrayList<>(listeners)) {
            listener.savePrevClipText(text);
        }
    }
}
