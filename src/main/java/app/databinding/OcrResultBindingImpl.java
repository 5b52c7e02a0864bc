/*
 * Builds the concrete VallaVikDetailBinding from an inflated tree. mapBindings walks the tree and
 * places each view found in sViewsWithIds at its slot, and the private constructor casts those
 * slots into the parent's constructor arguments. After the fields are set, the root's tag is
 * cleared, the binding is recorded on the root, and invalidateAll requests the first rebind.
 * mDirtyFlags is read and written under synchronized(this): invalidateAll sets bit 0,
 * executeBindings resets it to 0, and hasPendingBindings reports any non-zero value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorvira.alyac.R;

/**
 * Concrete VallaVikDetailBinding with no bound variables. Its 12 slots hold the root
 * LinearLayout at 0 and eleven children at 1 to 11.
 */
public class OcrResultBindingImpl extends VallaVikDetailBinding {

    public static final SparseIntArray sViewsWithIds;

    /**
     * -1L marks everything dirty, so hasPendingBindings is true between construction and the first
     * executeBindings.
     */
    public long mDirtyFlags = -1L;

    static {
        // Slot numbers follow listing order, from 1 for layout_custom_header_bar through 11 for
        // display_ad_layout; they are the indexes into the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_custom_header_bar, 1);
        sViewsWithIds.put(R.id.layout_image, 2);
        sViewsWithIds.put(com.igaworks.ssp.R.id.image_view, 3);
        sViewsWithIds.put(com.igaworks.ssp.R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.layout_guide, 5);
        sViewsWithIds.put(R.id.layout_test_info, 6);
        sViewsWithIds.put(R.id.tv_ocr_full_text, 7);
        sViewsWithIds.put(R.id.tv_detected_text, 8);
        sViewsWithIds.put(R.id.btn_delete, 9);
        sViewsWithIds.put(R.id.btn_save, 10);
        sViewsWithIds.put(R.id.display_ad_layout, 11);
    }

    public OcrResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array needs a size of at least one more than the highest slot, 11, so 12 here.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private OcrResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are not in slot order. Slots 9 and 10, the two PrimaryProcessButton views for
        // btn_delete and btn_save, come first, and slot 1, the header bar, is fifth. Each cast
        // must match the view type actually found at that slot, or ClassCastException is thrown.
        super(bindingComponent, root
            , (com.dorvira.alyac.ui.custom_views.PrimaryProcessButton) bindings[9]
            , (com.dorvira.alyac.ui.custom_views.PrimaryProcessButton) bindings[10]
            , (com.dorvira.alyac.advertisement.v2.view.DisplayAdLayout) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomHeaderBarLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Called after setRootTag, so the first rebind is requested only once the fields and root
        // record are in place.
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

    // No observable fields are bound.
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // No expressions to evaluate; only the dirty flags are cleared.
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
}
