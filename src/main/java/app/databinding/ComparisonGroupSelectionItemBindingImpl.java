/*
 * Concrete row binding that keeps textViewSelection showing the type of the current Selection.
 * setModel stores the model, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets
 * bit 0x2. executeBindings takes and clears the flags under the lock, then re-reads the type
 * whenever either bit is set. setVariable routes variable id 4 to setModel, so generic callers
 * reach the same path.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.imagecomparison3.Selection;

/**
 * Binds Selection.type to textViewSelection.
 */
public class ComparisonGroupSelectionItemBindingImpl extends ComparisonGroupSelectionItemBinding  {

    /**
     * Bit 0x1 marks a new model and bit 0x2 a full invalidation. The -1 start value is replaced by
     * 0x2 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public ComparisonGroupSelectionItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses two slots with no include map and no id map, so both the root (slot 0) and the text
        // view (slot 1) must be located through their tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private ComparisonGroupSelectionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.textViewSelection.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        if (4 == variableId) {
            setModel((Selection) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable Selection Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            Selection model = mModel;
        java.lang.String modelType = null;

        // Example: a fresh binding holds 0x2 and setModel adds 0x1, giving 0x3. One pass clears
        // the flags and sets the text to model.getType(), or to null when the model is null.
        if ((dirtyFlags & 0x3L) != 0) {
                    // read model.type
                    modelType = ((model) != null) ? model.getType() : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewSelection, modelType);
        }
    }
}
