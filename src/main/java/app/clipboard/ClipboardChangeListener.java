package app.clipboard;

/**
 * Told by a ClipboardController each time the primary clip changes.
 */
public interface ClipboardChangeListener {
    void onClipboardChanged();
}
