/*
 * Maps an inflated view tree into the superclass's fields in one pass. mapBindings collects the
 * root and the four views whose ids appear in sViewsWithIds into a 5-slot array. The private
 * constructor casts the slots into the superclass arguments and then marks the binding dirty. No
 * variables or observed fields exist, so executeBindings has nothing to set except clearing
 * dirtyFlags.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorvira.alyac.R;

public class DisplayAdRecyclerBinding extends PageAlarmListBinding {

    /**
     * Maps view ids to slots 1 through 4. Slot 0 is always the root, which is why mapBindings is
     * asked for 5 slots.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_empty, 1);
        sViewsWithIds.put(R.id.layout_custom_header_bar, 2);
        sViewsWithIds.put(com.igaworks.ssp.R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.display_advertisement_layout, 4);
    }

    public DisplayAdRecyclerBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private DisplayAdRecyclerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes an EmptyListBinding only when a view was found for it; otherwise that
        // field is null. The other slots are cast directly.
        super(bindingComponent, root, 
                (com.dorvira.alyac.advertisement.v2.view.DisplayAdLayout) bindings[4]
            , (com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomHeaderBarLayout) bindings[2]
            , bindings[1] != null ? EmptyListBinding.bind((View) bindings[1]) : null
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets dirtyFlags to 1, overriding the all-bits initializer that ran just after the super
        // call, and requests a rebind.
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
     * This initial value lasts only until the constructor's invalidateAll runs.
     */
    public long dirtyFlags = 0xffffffffffffffffL;
}
