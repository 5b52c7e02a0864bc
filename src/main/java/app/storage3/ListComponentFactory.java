/*
 * Produces one of three list parts for an AudioStorageInfoFragment as a Kotlin no-argument
 * function, chosen by the index fixed at construction: 0 gives a HeaderAdapter, 1 gives a
 * SmoothScrollLinearLayoutManager, and any other index gives a one-element list holding a divider
 * decoration. Each invoke builds a new object.
 */
package app.storage3;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.dorvira.alyac.R;

import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager;

import java.util.List;

import kotlin.collections.CollectionsKt;
import rn.HeaderAdapter;
import uk.DividerItemDecoration;

public final class ListComponentFactory implements kotlin.jvm.functions.Function0 {
    public final int index;
    public final AudioStorageInfoFragment owner;

    public ListComponentFactory(AudioStorageInfoFragment audioStorageInfoFragment, int i) {
        this.index = i;
        this.owner = audioStorageInfoFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        AudioStorageInfoFragment fragment = this.owner;
        switch (this.index) {
            case 0: {
                int stableFlags = AudioStorageInfoFragment.stableFlags;
                List list = fragment.headerItems;
                // Index 0 needs the header items to be set first; if they are not, the throw
                // reports mHeaderItems as uninitialized.
                if (list == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mHeaderItems");
                    list = null;
                }
                View rootView = fragment.getRootView();
                return new HeaderAdapter(list, fragment, rootView);
            }
            case 1: {
                int stableFlags = AudioStorageInfoFragment.stableFlags;
                Context context = fragment.getContext();
                return new SmoothScrollLinearLayoutManager(context);
            }
            default: {
                int stableFlags = AudioStorageInfoFragment.stableFlags;
                // requireContext throws when the fragment is detached, so this branch must run
                // while the fragment is attached.
                Drawable drawable = ContextCompat.getDrawable(fragment.requireContext(), R.drawable.list_divider);
                return CollectionsKt.listOf(new DividerItemDecoration(drawable));
            }
        }
    }
}
