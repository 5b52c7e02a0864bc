/*
 * Fills the DraleNoFragmentBinding fields from an inflated view tree and tracks whether a rebind
 * is pending. The public constructor has mapBindings walk the root and place each view whose id is
 * in sViewsWithIds at its slot in a five-element array. The private constructor then casts slots 1
 * to 4 into the parent's fields. mDirtyFlags, guarded by synchronized(this), is the only mutable
 * state: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reads it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorvira.alyac.R;

/**
 * Concrete DraleNoFragmentBinding with no bound variables. Slot 0 holds the root, which must be
 * a ScrollView.
 */
public class DraleNoFragmentBindingImpl extends DraleNoFragmentBinding {

    /**
     * Maps a view id to its array slot. For example, R.id.btnDraleNo goes to slot 1, so
     * bindings[1] is the Button passed as btnDraleNo.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts with every bit set, so hasPendingBindings is true from construction until
     * executeBindings runs.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnDraleNo, 1);
        sViewsWithIds.put(R.id.tvDraleNoPackageList, 2);
        sViewsWithIds.put(R.id.tvDraleNoPermissionList, 3);
        sViewsWithIds.put(R.id.tvDraleNoRatioList, 4);
    }

    public DraleNoFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array size, covering slots 0 to 4; it must exceed the highest mapped slot, 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private DraleNoFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        ((android.widget.ScrollView) bindings[0]).setTag(null);
        // Records this binding on the root view once every field is assigned; invalidateAll then
        // marks it dirty and requests the first executeBindings.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; any non-zero value makes hasPendingBindings report true.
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
