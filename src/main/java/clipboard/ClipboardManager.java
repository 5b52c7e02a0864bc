package clipboard;

import android.content.Context;

import androidx.preference.PreferenceManager;

import app.clipboard.ClipboardController;
import app.clipboard.ClipboardHelper;
import app.di3.ComponentHolder;

/**
 * Writes the clipboard for the clipboard-protect action. Its members come from the component
 * (see ClipboardManagerMembersInjector); they are injected on first use when still unset.
 */
public class ClipboardManager {

    public Context mContext;

    public ClipboardController mClipboardManager;

    public ClipboardManager() {
    }

    private void ensureInjected() {
        if (mContext == null || mClipboardManager == null) {
            ComponentHolder.Companion.getComponent().inject(this);
        }
    }

    public void setClipboard(String text) {
        ensureInjected();
        mClipboardManager.setCurrentClip(text);
    }

    /**
     * Keeps the protected text as the last known clip, so that ClipboardHelper.getCurrentClip
     * reads it when the system clipboard can't be read.
     */
    public void protectClipboard(String text) {
        ensureInjected();
        PreferenceManager.getDefaultSharedPreferences(mContext).edit()
                .putString(ClipboardHelper.KEY_SAVE_PREV_CLIPING_TEXT, text).apply();
    }
}
