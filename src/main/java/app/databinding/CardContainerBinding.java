/*
 * Binds a layout with two mapped slots. The constructor maps the root and the view with id
 * container into an array, hands them to the superclass, tags the root and marks the binding
 * pending. No variables or observed fields feed it, so executeBindings only clears the flag that
 * invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.igaworks.ssp.R;

public class CardContainerBinding extends VallaVikContainerBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings returns. Here container lands in
     * slot 1, and slot 0 holds the layout's top view.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = 0xffffffffffffffffL;

    static {
        sViewsWithIds.put(R.id.container, 1);
    }

    public CardContainerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 sizes that array to hold slot 0 plus the one listed id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private CardContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (FrameLayout) bindings[1]
                , (ConstraintLayout) bindings[0]
        );
        // Clearing this tag and then storing the binding on the root with setRootTag lets the
        // library find this binding from the root view later.
        this.layoutBackground.setTag(null);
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
            mDirtyFlags = 0;
        }
    }
}
