/*
 * Concrete binding for a layout whose root is a LinearLayout, holding a header bar, a content
 * frame with a recycler view, an empty-state block, a progress bar and an ad wrapper. The static
 * table gives each view id a slot, and mapBindings walks the root once to fill an 11-slot array.
 * The private constructor then casts the slots and hands them to the DraleNoExcludeListBinding
 * constructor. Nothing is stored by setVariable, and onFieldChange reports no change, so the
 * remaining methods only track whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorvira.alyac.R;

public class ListContentBindingImpl extends DraleNoExcludeListBinding {
    public static final SparseIntArray sViewIds = new SparseIntArray();
    static {
        sViewIds.put(R.id.layout_custom_header_bar, 1);
        sViewIds.put(R.id.layout_frame_body, 2);
        sViewIds.put(R.id.layout_content_body, 3);
        sViewIds.put(R.id.text_view_content, 4);
        // The recycler view is found by an id from a library's R class rather than the app's own,
        // so the layout must use that same id for slot 5 to be filled.
        sViewIds.put(com.igaworks.ssp.R.id.recycler_view, 5);
        sViewIds.put(R.id.layout_empty, 6);
        sViewIds.put(R.id.text_view_empty_content, 7);
        sViewIds.put(R.id.text_view_empty_sub_content, 8);
        sViewIds.put(R.id.progress_bar_exclude, 9);
        sViewIds.put(R.id.display_ad_layout_wrapper, 10);
    }

    public ListContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 11 is the array size: slot 0 for the root plus slots 1 to 10 from sViewIds; a
        // higher slot in the table would need a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewIds));
    }
    private ListContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[3]
            , (com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomHeaderBarLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ProgressBar) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Field initializers run after super returns, so mDirtyFlags holds all ones at this point;
        // this call resets it to 1 and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
