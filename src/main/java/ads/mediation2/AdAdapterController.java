package ads.mediation2;

import ad.adapter.GfpAdAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

/**
 * Holds the current adapter processor and attaches the listener to it.
 * Replacing or clearing the adapter destroys the previous one.
 */

public final class AdAdapterController {

    public final AdapterProcessorListener      listener;
    @VisibleForTesting public BaseAdapterProcessor currentAdapter;

    public AdAdapterController(@NonNull final AdapterProcessorListener listener) {
        this.listener  = listener;
    }

    /**
     * The old adapter is destroyed before the swap. Passing the current instance destroys it and
     * keeps it as current. The listener is not attached until startAdapter().
     */
    public void replaceAdapter(@NonNull BaseAdapterProcessor adapter) {
        if (currentAdapter != null) {
            currentAdapter.destroy();
        }
        currentAdapter = adapter;
    }

    @Nullable
    public String getAdapterName() {
        return currentAdapter != null ? currentAdapter.getAdapterName() : null;
    }

    @Nullable
    public GfpAdAdapter getAdapterInfo() {
        return currentAdapter != null ? currentAdapter.getAdapter() : null;
    }

    /**
     * Attaches the listener to the current adapter, if any.
     */
    public void startAdapter() {
        if (null != currentAdapter) {
            currentAdapter.attach(listener);
        }
    }

    /**
     * Destroys the current adapter and clears it.
     */
    public void clearAdapter() {
        if (null != currentAdapter) {
            currentAdapter.destroy();
        }
        // Cleared even when nothing was set, so getAdapterName() and getAdapterInfo() return null
        // afterwards.
        currentAdapter = null;
    }
}
