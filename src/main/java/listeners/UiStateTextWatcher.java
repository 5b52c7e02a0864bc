package listeners;

import android.text.Editable;
import android.text.TextWatcher;

import app.actions.UiStateListener;

/**
 * Tells the page's state listener after every edit, so the page can re-read its UI state (for
 * example enable its save menu once enough text is entered). Nothing is told while callback is
 * null.
 */
public final class UiStateTextWatcher implements TextWatcher {
    public UiStateListener callback;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        UiStateListener listener = callback;
        if (listener != null) {
            listener.onUiStateChanged(null);
        }
    }
}
