/*
 * Watches the child fragments of a container fragment and restyles the host activity's window and
 * insets as they come and go. Attaching a VallaVikFragment paints the privacy gradient, and
 * detaching one restores a white background and status bar, so these two callbacks work as a pair.
 * Fragments in the container slot trigger an inset update when resumed or destroyed, and resuming
 * also reapplies the navigation bar color. A detail fragment opened as a storage-viewer entry gets
 * a posted task once its view is created, and its insets listener is removed when it is destroyed.
 */
package vallavik;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.dorrivan.CallbackDispatchTask;
import app.guide.VallaVikDetailFragment;
import app.notify.WindowStyler;

import com.dorvira.alyac.R;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentCallbacks extends FragmentManager.FragmentLifecycleCallbacks {
    /**
     * All window work goes through this host's activity and context; requireActivity and
     * requireContext throw if the host is not attached when a callback arrives.
     */
    public final VallaVikContainerFragment host;

    public FragmentCallbacks(VallaVikContainerFragment vallaVikContainerFragment) {
        this.host = vallaVikContainerFragment;
    }

    @Override // androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks
    public void onFragmentAttached(FragmentManager fm, Fragment f, Context context) {
        Intrinsics.checkNotNullParameter(fm, "fm");
        Intrinsics.checkNotNullParameter(f, "f");
        Intrinsics.checkNotNullParameter(context, "context");
        // When a VallaVikFragment attaches, the decor gets the privacy gradient and the status
        // bar takes the matching color. The navigation bar is set to white.
        if (f instanceof VallaVikFragment) {
            VallaVikContainerFragment vallaVikContainerFragment = this.host;
            Window window = vallaVikContainerFragment.requireActivity().getWindow();
            window.getDecorView().setBackgroundResource(R.drawable.bg_gradient_privacy);
            Context requireContext = vallaVikContainerFragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
            WindowStyler.Companion companion = WindowStyler.Companion;
            Intrinsics.checkNotNull(window);
            companion.setStatusBarColor(window, ContextCompat.getColor(requireContext, R.color.privacy_bg_gradient));
            companion.setNavigationBarColor(window, ContextCompat.getColor(requireContext, com.igaworks.ssp.R.color.white));
        }
        super.onFragmentAttached(fm, f, context);
    }

    @Override // androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks
    public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
        View view;
        Intrinsics.checkNotNullParameter(fm, "fm");
        Intrinsics.checkNotNullParameter(f, "f");
        // Only storage-viewer detail fragments that still have a view get their insets listener
        // cleared, which pairs with the storage-viewer check in onFragmentViewCreated; a null view
        // leaves nothing to clear.
        if ((f instanceof VallaVikDetailFragment) && ((VallaVikDetailFragment) f).isStorageViewerEntry() && (view = f.getView()) != null) {
            ViewCompat.setOnApplyWindowInsetsListener(view, null);
        }
        // The fragment's container id picks out fragments hosted in the container slot; fragments
        // hosted elsewhere leave the insets alone.
        if (f.getId() == com.igaworks.ssp.R.id.container) {
            this.host.updateInsetsForTopFragment();
        }
    }

    @Override // androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks
    public void onFragmentDetached(FragmentManager fm, Fragment f) {
        Intrinsics.checkNotNullParameter(fm, "fm");
        Intrinsics.checkNotNullParameter(f, "f");
        if (f instanceof VallaVikFragment) {
            VallaVikContainerFragment vallaVikContainerFragment = this.host;
            Window window = vallaVikContainerFragment.requireActivity().getWindow();
            // -1 is the ARGB int for opaque white, matching the white status bar set below. The
            // navigation bar is not touched here, so it keeps the white set on attach.
            window.getDecorView().setBackgroundColor(-1);
            WindowStyler.Companion companion = WindowStyler.Companion;
            Intrinsics.checkNotNull(window);
            companion.setStatusBarColor(window, ContextCompat.getColor(vallaVikContainerFragment.requireContext(), com.igaworks.ssp.R.color.white));
        }
        super.onFragmentDetached(fm, f);
    }

    @Override // androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks
    public void onFragmentResumed(FragmentManager fm, Fragment f) {
        Intrinsics.checkNotNullParameter(fm, "fm");
        Intrinsics.checkNotNullParameter(f, "f");
        // Only the fragment in the container slot refreshes the insets and the navigation bar
        // color, so the newly visible top fragment decides both.
        if (f.getId() == com.igaworks.ssp.R.id.container) {
            VallaVikContainerFragment vallaVikContainerFragment = this.host;
            vallaVikContainerFragment.updateInsetsForTopFragment();
            vallaVikContainerFragment.applyNavigationBarColor();
        }
    }

    @Override // androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks
    public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(fm, "fm");
        Intrinsics.checkNotNullParameter(f, "f");
        Intrinsics.checkNotNullParameter(v, "v");
        if ((f instanceof VallaVikDetailFragment) && ((VallaVikDetailFragment) f).isStorageViewerEntry()) {
            // Posting queues the task on the view's message queue, so it runs after creation has
            // returned rather than during it.
            v.post(new CallbackDispatchTask(5, this.host, v));
        }
    }
}
