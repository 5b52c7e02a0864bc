/*
 * When the list's scroll state becomes idle, the icon loader is asked to resume, the counterpart
 * of the fling listener's pause request.
 */
package app.storage3;

import androidx.recyclerview.widget.RecyclerView;

import app.glide.AppIconLoader;
import kotlin.jvm.internal.Intrinsics;
import app.log.Logger2;

public final class ResumeOnScrollListener extends RecyclerView.OnScrollListener {
    public final StorageInfoDetailsFragment fragment;

    public ResumeOnScrollListener(StorageInfoDetailsFragment storageInfoDetailsFragment) {
        this.fragment = storageInfoDetailsFragment;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onScrollStateChanged(recyclerView, i);
        // 0 is RecyclerView.SCROLL_STATE_IDLE; dragging and settling states do nothing here.
        if (i == 0) {
            StorageInfoDetailsFragment storageInfoDetailsFragment = this.fragment;
            if (storageInfoDetailsFragment.isAdded()) {
                boolean z = true;
                if (storageInfoDetailsFragment.getActivity() == null) {
                    z = false;
                }
                // Resuming is skipped for a detached fragment or a destroyed activity; a null
                // activity passes this check, and a requireContext failure is caught below.
                if (!z || !storageInfoDetailsFragment.getActivity().isDestroyed()) {
                    try {
                        AppIconLoader.requestResumeState(storageInfoDetailsFragment.requireContext());
                    } catch (RuntimeException e) {
                        Logger2.exception(e);
                    }
                }
            }
        }
    }
}
