/*
 * Concrete binding for the bottom solve layout. The constructor maps the view tree into a slot
 * array, hands the slots to the base class and schedules a first bind. The layout binds no
 * variables, so the dirty flag only records whether a bind is pending, and executeBindings just
 * clears it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BottomSolveLayoutBindingImpl extends BottomSolveLayoutBinding {

    /**
     * Maps the text view's id to slot 1; slot 0 is taken by the root view.
     */
    public static final android.util.SparseIntArray sIdsMap;

    static {
        sIdsMap = new android.util.SparseIntArray();
        sIdsMap.put(com.dorvira.alyac.R.id.text_view_solve_button, 1);
    }

    public BottomSolveLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are requested: 0 for the root RelativeLayout, 1 for the text view found
        // through sIdsMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sIdsMap));
    }
    private BottomSolveLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.RelativeLayout) bindings[0]
            , (com.dorvira.alyac.ui.font.TypefaceTextView) bindings[1]
            );
        // Clears the binding tag on the root once mapping has found it.
        this.relativeLayoutSolveBtnArea.setTag(null);
        // Stores this binding on the root view so a later lookup by view returns this same
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit in use; any nonzero value makes hasPendingBindings report
                // true until executeBindings clears it.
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
            // No variable is stored, yet every id is reported as set.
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
