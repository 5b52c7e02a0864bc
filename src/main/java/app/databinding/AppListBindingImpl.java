/*
 * Fills the fields of QuaneViaGroupingDetailBinding from an inflated layout with the AndroidX
 * data-binding runtime: the public constructor gathers views into an array by slot, and the
 * private one casts them and passes them up. No variables or observable fields are bound, so the
 * dirty flags only record whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.custom_views.PrimaryProcessButton;
import com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomHeaderBarLayout;

public class AppListBindingImpl extends QuaneViaGroupingDetailBinding {

    /**
     * Maps view ids to their indexes in the array that mapBindings returns; indexes 0 and 1 hold
     * the two LinearLayouts the private constructor casts, and they have no entry here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts with every bit set, so a rebind counts as pending from creation; invalidateAll
     * narrows it to bit 0.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.empty_area, 2);
        sViewsWithIds.put(R.id.layout_custom_header_bar, 3);
        sViewsWithIds.put(R.id.group_name, 4);
        sViewsWithIds.put(R.id.app_list, 5);
        sViewsWithIds.put(com.igaworks.ssp.R.id.recycler_view, 6);
        sViewsWithIds.put(R.id.btn_save, 7);
    }

    public AppListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    // Receives the views mapped from the layout, indexed as in sViewsWithIds.
    private AppListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not index order; a missing view at
        // index 2 yields a null nested binding instead of a failure.
        super(bindingComponent, root, (TextView) bindings[5], (PrimaryProcessButton) bindings[7],
                bindings[2] != null ? EmptyQuaneviaBinding.bind((View) bindings[2]) : null,
                (EditText) bindings[4], (CustomHeaderBarLayout) bindings[3], (RecyclerView) bindings[6]);
        ((LinearLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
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
        synchronized (this) {
            // Nothing is copied into views; clearing the flags makes hasPendingBindings return
            // false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
