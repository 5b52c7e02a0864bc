/*
 * Concrete binding for the app list layout. The constructor maps four slots by id, passes three of
 * them to the base class and schedules a first bind. No variables are bound, so executeBindings
 * only clears the pending flag that invalidateAll set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class QuaneViaAppListBindingImpl extends QuaneViaAppListBinding {

    /**
     * Maps the three view ids to slots 1 to 3; slot 0 is the root LinearLayout, found through its
     * tag.
     */
    public static final android.util.SparseIntArray sIdsMap;

    static {
        sIdsMap = new android.util.SparseIntArray();
        sIdsMap.put(com.dorvira.alyac.R.id.layout_custom_header_bar, 1);
        sIdsMap.put(com.bytedance.R.id.search_bar, 2);
        sIdsMap.put(com.igaworks.ssp.R.id.recycler_view, 3);
    }

    public QuaneViaAppListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root, header bar, search bar and list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sIdsMap));
    }
    private QuaneViaAppListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base parameter order, so slot 3 goes to recyclerView before
        // slot 2 goes to searchBar.
        super(bindingComponent, root
            , (com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomHeaderBarLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.SearchView) bindings[2]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so a lookup by view returns this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit; it keeps hasPendingBindings true until executeBindings
                // runs.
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
            // Nothing is stored for any id, but every call reports success.
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // There is nothing to write to the views, so clearing the flag is the whole bind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
