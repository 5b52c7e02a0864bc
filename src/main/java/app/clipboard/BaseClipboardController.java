/*
 * Holds the Android context and a raw list of change listeners for clipboard controllers, leaving
 * every clipboard operation to subclasses. Adding and removing only edit the list, which
 * subclasses read directly when they notify.
 */
package app.clipboard;

import android.content.Context;

import java.util.ArrayList;

public abstract class BaseClipboardController implements ClipboardController {

    public final Context context;
    /**
     * Raw list with no duplicate check: adding the same listener twice notifies it twice, and each
     * remove drops one occurrence.
     */
    public final ArrayList listeners;

    public BaseClipboardController(Context context) {
        this.listeners = new ArrayList();
        this.context = context;
    }

    @Override
    public void addClipboardChangeListener(ClipboardChangeListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeClipboardChangeListener(ClipboardChangeListener listener) {
        listeners.remove(listener);
    }

    @Override
    public abstract void beginMonitoring();

    @Override
    public abstract void clearClipboard();

    @Override
    public abstract String getCurrentClip();

    @Override
    public abstract void setCurrentClip(String text);

    @Override
    public abstract void stopMonitoring();

}
