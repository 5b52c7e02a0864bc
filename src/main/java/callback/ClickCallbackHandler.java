package callback;

import android.view.View;

/** Receives the clicks that a binding's ClickCallback forwards, with the id of the bound view. */
public interface ClickCallbackHandler {
    void _internalCallbackOnClick(int sourceId, View callbackArg_0);
}
