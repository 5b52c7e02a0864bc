/*
 * Bridges the system primary-clip callback to the owning controller. On each change it first
 * reloads the owner's cached text, then notifies every registered listener in list order, so a
 * listener that calls getCurrentClip already sees the new value.
 */
package app.clipboard;

import android.content.ClipboardManager;

import java.util.ArrayList;
import java.util.Iterator;

public final class ClipChangeListener implements ClipboardManager.OnPrimaryClipChangedListener {

    public final SystemClipboardController owner;

    public ClipChangeListener(SystemClipboardController owner) {
        this.owner = owner;
    }

    @Override
    public void onPrimaryClipChanged() {
        SystemClipboardController cbController = this.owner;
        cbController.loadCurrentClip();
        ArrayList listeners = cbController.listeners;
        if (listeners != null && !listeners.isEmpty()) {
            Iterator itr = listeners.iterator();
            while (itr.hasNext()) {
                ((ClipboardChangeListener) itr.next()).onClipboardChanged();
            }
        }
    }
}
