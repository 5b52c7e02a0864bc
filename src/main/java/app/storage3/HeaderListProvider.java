/*
 * Lazily builds list parts for the document storage info fragment. Case 0 creates a header adapter
 * over the fragment's header items and root view. Case 1 creates a smooth-scrolling linear layout
 * manager. Any other case builds a one-element list holding a divider decoration.
 */
package app.storage3;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.dorvira.alyac.R;

import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager;

import java.util.List;

import app.adapters.HeaderAdapter;
import kotlin.collections.CollectionsKt;
import uk.DividerItemDecoration;

public final class HeaderListProvider implements kotlin.jvm.functions.Function0 {
    /**
     * 0 selects the adapter, 1 the layout manager, and any other value the divider list.
     */
    public final int caseIndex;
    public final DocumentStorageInfoFragment owner;

    public HeaderListProvider(DocumentStorageInfoFragment documentStorageInfoFragment, int i) {
        this.caseIndex = i;
        this.owner = documentStorageInfoFragment;
    }

    @Override
    public final Object invoke() {
        DocumentStorageInfoFragment documentStorageInfoFragment = this.owner;
        switch (this.caseIndex) {
            case 0:
                int i = DocumentStorageInfoFragment.INITIAL_STATE;
                List list = documentStorageInfoFragment.headerItems;
                // Header items must be set before case 0 runs. Otherwise the Kotlin
                // uninitialized-property exception naming mHeaderItems is thrown, and the null
                // assignment after it never takes effect.
                if (list == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mHeaderItems");
                    list = null;
                }
                View rootView = documentStorageInfoFragment.getRootView();
                return new HeaderAdapter(list, documentStorageInfoFragment, rootView);
            case 1:
                int i2 = DocumentStorageInfoFragment.INITIAL_STATE;
                // getContext returns null when the fragment is not attached, unlike the
                // requireContext used in the default case, which throws.
                Context requireContext = documentStorageInfoFragment.getContext();
                return new SmoothScrollLinearLayoutManager(requireContext);
            default:
                int i3 = DocumentStorageInfoFragment.INITIAL_STATE;
                // requireContext throws if the fragment is detached. The divider drawable is
                // shared with the other storage pages.
                return CollectionsKt.listOf(new DividerItemDecoration(ContextCompat.getDrawable(documentStorageInfoFragment.requireContext(), R.drawable.list_divider)));
        }
    }
}
