package com.dorvira.alyac.clipboard;

/**
 * Told the clipboard text each time ClipboardMonitor sees it, so it can keep the last text.
 */
public interface ClipboardListener {
    void savePrevClipText(String text);
}
