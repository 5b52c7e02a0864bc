/*
 * Concrete data binding for a two-button layout. mapBindings fills a three-slot array with the
 * root and the two button ids, and the private constructor passes both buttons to the parent
 * class. A single dirty flag under the instance lock records whether the empty binding pass still
 * has to run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvira.alyac.R;

public class DebuggerBinding extends TestMediationFragmentBinding {

    // Maps view ids to their index in the bindings array
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.btn_create_debugger, 1);
        VIEW_IDS.put(R.id.btn_mediation_debugger, 2);
    }

    public long dirtyFlags = -1;

    public DebuggerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Length 3: slot 0 is the root ConstraintLayout, and slots 1 and 2 are the buttons keyed
        // in VIEW_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    private DebuggerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (Button) bindings[1],
                (Button) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);

        // Sets the flag to 1 and requests a pass, so the first executeBindings is what clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing the value, since the layout has no variables.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so no change can trigger a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is all the pass does; no view is written.
            dirtyFlags = 0L;
            return;
        }
    }

}
