/*
 * Concrete binding for test_quanevia_fragment with no variables. It maps five views by id into
 * slots 1 to 5 and passes them to QuaneViaTestBinding in that class's parameter order. It keeps
 * only a dirty flag, which invalidateAll sets and executeBindings clears without touching any
 * view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorvira.alyac.R;

public class QuaneViaTestBindingImpl extends QuaneViaTestBinding  {

    public static final SparseIntArray sViewIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    static {
        sViewIds.put(R.id.dummy_package_input, 1);
        sViewIds.put(R.id.dummy_sender_input, 2);
        sViewIds.put(R.id.dummy_group_input, 3);
        sViewIds.put(R.id.dummy_count_input, 4);
        sViewIds.put(R.id.btn_dummy_create, 5);
    }

    public QuaneViaTestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewIds));
    }
    private QuaneViaTestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and argument order differ: the button in slot 5 goes first, then count (4),
        // group (3), package (1) and sender (2). Swapping entries would store the wrong EditText
        // in a field.
        super(bindingComponent, root
            , (android.widget.Button) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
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
        // Returns true for any id without storing the value, since no view reads a variable.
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
}
