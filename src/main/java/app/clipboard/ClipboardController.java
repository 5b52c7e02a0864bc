/*
 * Contract for reading, writing and clearing clipboard text, and for starting and stopping change
 * monitoring with registered listeners.
 */
package app.clipboard;

public interface ClipboardController {

    void beginMonitoring();

    void clearClipboard();

    String getCurrentClip();

    void setCurrentClip(String text);

    void addClipboardChangeListener(ClipboardChangeListener listener);

    void removeClipboardChangeListener(ClipboardChangeListener listener);

    void stopMonitoring();

}
