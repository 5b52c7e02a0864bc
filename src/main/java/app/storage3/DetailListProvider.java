/*
 * Lazily builds list parts for the storage image details page. Case 0 creates a header adapter
 * over the page's header items and root view. Any other case builds a one-element list with a grid
 * divider decoration sized by the thumbnail span count. Each instance serves one case, chosen by
 * the index given at construction.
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

public final class DetailListProvider implements kotlin.jvm.functions.Function0 {
    /**
     * 0 selects the header adapter, and every other value selects the divider list.
     */
    public final int caseIndex;
    public final StorageImageDetailsPage owner;

    public DetailListProvider(StorageImageDetailsPage storageImageDetailsPage, int i) {
        this.caseIndex = i;
        this.owner = storageImageDetailsPage;
    }

    @Override
    public final Object invoke() {
        StorageImageDetailsPage storageImageDetailsPage = this.owner;
        switch (this.caseIndex) {
            case 0:
                int i = StorageImageDetailsPage.INITIAL_STATE;
                List list = storageImageDetailsPage.headerItems;
                // Header items must be set before case 0 runs. Otherwise the Kotlin
                // uninitialized-property exception naming mHeaderItems is thrown, and the null
                // assignment after it never takes effect.
                if (list == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mHeaderItems");
                    list = null;
                }
                View rootView = storageImageDetailsPage.getRootView();
                return new HeaderAdapter(list, storageImageDetailsPage, rootView);
            default:
                int i2 = StorageImageDetailsPage.INITIAL_STATE;
                Resources resources = storageImageDetailsPage.getResources();
                // Uses requireContext, so the page must be attached. The same drawable is passed
                // for both divider directions.
                Drawable drawable = ContextCompat.getDrawable(storageImageDetailsPage.requireContext(), R.drawable.list_divider);
                // The column count comes from an integer resource, so the divider layout matches
                // the thumbnail grid's span count.
                return CollectionsKt.listOf(new GridDividerItemDecoration(drawable, drawable, resources.getInteger(R.integer.thumbnail_preview_span_count)));
        }
    }
}
