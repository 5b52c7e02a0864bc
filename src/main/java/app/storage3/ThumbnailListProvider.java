/*
 * Lazily builds list parts for the storage video fragment. Case 0 creates a header adapter over
 * the fragment's header items and root view. Any other case builds a one-element list with a grid
 * divider decoration whose column count comes from the thumbnail span count resource.
 */
package app.storage3;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.dorvira.alyac.R;

import java.util.List;

import app.adapters.HeaderAdapter;
import kotlin.collections.CollectionsKt;
import ui.decor.GridDividerItemDecoration;

public final class ThumbnailListProvider implements kotlin.jvm.functions.Function0 {
    /**
     * 0 selects the header adapter, and every other value selects the divider list.
     */
    public final int caseIndex;
    public final StorageVideoFragment owner;

    public ThumbnailListProvider(StorageVideoFragment storageVideoFragment, int i) {
        this.caseIndex = i;
        this.owner = storageVideoFragment;
    }

    @Override
    public final Object invoke() {
        StorageVideoFragment storageVideoFragment = this.owner;
        switch (this.caseIndex) {
            case 0:
                int i = StorageVideoFragment.UNSET;
                List list = storageVideoFragment.headerItems;
                // Header items must be set before case 0 runs. Otherwise the Kotlin
                // uninitialized-property exception naming mHeaderItems is thrown, and the null
                // assignment after it never takes effect.
                if (list == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mHeaderItems");
                    list = null;
                }
                View rootView = storageVideoFragment.getRootView();
                return new HeaderAdapter(list, storageVideoFragment, rootView);
            default:
                int i2 = StorageVideoFragment.UNSET;
                Resources resources = storageVideoFragment.getResources();
                // requireContext throws if the fragment is detached. The same drawable is used for
                // both divider directions.
                Drawable drawable = ContextCompat.getDrawable(storageVideoFragment.requireContext(), R.drawable.list_divider);
                return CollectionsKt.listOf(new GridDividerItemDecoration(drawable, drawable, resources.getInteger(R.integer.thumbnail_preview_span_count)));
        }
    }
}
