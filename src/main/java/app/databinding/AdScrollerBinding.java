/*
 * Fills the superclass's view fields from a single pass over an existing view tree. mapBindings
 * walks root and puts each view whose id appears in sViewsWithIds into the slot paired with that
 * id, with slot 0 holding the root. The private constructor then casts those slots into the
 * superclass constructor arguments. The binding has no variables and watches no fields, so each
 * rebind only clears dirtyFlags.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorvira.alyac.R;

public class AdScrollerBinding extends StorageInfoDetailsBinding {

    /**
     * Maps view ids to slots 1 through 7 of the 8-slot array that mapBindings fills. An id not
     * listed here is not captured.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_empty, 1);
        sViewsWithIds.put(R.id.layout_custom_header_bar, 2);
        sViewsWithIds.put(com.igaworks.ssp.R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.fast_scroller, 4);
        sViewsWithIds.put(R.id.bottom_solve_layout, 5);
        sViewsWithIds.put(R.id.advertisement_container, 6);
        sViewsWithIds.put(R.id.display_advertisement_layout, 7);
    }

    public AdScrollerBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private AdScrollerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot to the type the superclass expects. Slot 1 is wrapped in an
        // EmptyListBinding only when a view was found there; otherwise that field is null.
        super(bindingComponent, root, 
                (android.widget.RelativeLayout) bindings[6]
            , (com.dorvira.alyac.ui.custom_views.PrimaryProcessButton) bindings[5]
            , (com.dorvira.alyac.advertisement.v2.view.DisplayAdLayout) bindings[7]
            , (eu.davidea.fastscroller.FastScroller) bindings[4]
            , (com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomHeaderBarLayout) bindings[2]
            , bindings[1] != null ? EmptyListBinding.bind((View) bindings[1]) : null
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so dirtyFlags ends construction at 1 rather than with
        // all bits set, and a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
            this.dirtyFlags = 0;
        }
    }
    /**
     * Starts with all 64 bits set, but invalidateAll in the constructor replaces this with 1
     * before the object is returned.
     */
    public long dirtyFlags = 0xffffffffffffffffL;
}
