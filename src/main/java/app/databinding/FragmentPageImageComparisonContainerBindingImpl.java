/*
 * Concrete binding for the image comparison container layout. It binds no variables, so all
 * binding work reduces to a single dirty flag. A two-slot array is filled from the root: slot 1
 * comes from the container's id, and slot 0 is the root itself, which becomes layoutBackground.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.igaworks.ssp.R;

public class FragmentPageImageComparisonContainerBindingImpl extends FragmentPageImageComparisonContainerBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the container is looked up by id; the root is left out of the table.
        sViewsWithIds.put(R.id.container, 1);
    }

    public FragmentPageImageComparisonContainerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private FragmentPageImageComparisonContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The FrameLayout in slot 1 and the root in slot 0 go to the base class as container and
        // layoutBackground.
        super(bindingComponent, root
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the binding tag that the root was found by, since it is now held as
        // layoutBackground.
        this.layoutBackground.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x1 and schedules the first pass, which only zeroes them again.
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
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
