/*
 * Each time the list flings, the icon loader is asked to pause for the fragment's context. The
 * method returns false, so the RecyclerView still runs its own fling.
 */
package app.storage3;

import androidx.recyclerview.widget.RecyclerView;

import app.glide.AppIconLoader;
import app.log.Logger2;

public final class PauseOnFlingListener extends RecyclerView.OnFlingListener {
    public final StorageInfoDetailsFragment fragment;

    public PauseOnFlingListener(StorageInfoDetailsFragment storageInfoDetailsFragment) {
        this.fragment = storageInfoDetailsFragment;
    }

    @Override
    public final boolean onFling(int i, int i2) {
        try {
            AppIconLoader.requestPauseState(this.fragment.requireContext());
            return false;
        } catch (RuntimeException e) {
            Logger2.exception(e);
            return false;
        }
    }
}
