/*
 * Concrete binding for include_bottom_button_layout, a layout with no variables. The constructor
 * locates the two views with mapBindings, hands them to BottomButtonLayoutBinding and schedules a
 * first rebind. The dirty-flag steps still run, but executeBindings only clears the flag, so a
 * rebind never writes to a view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorvira.alyac.R;

public class BottomButtonBinding extends BottomButtonLayoutBinding {

    /**
     * Maps layout view ids to slots in the mapBindings array. Only the button is listed, at slot
     * 1; slot 0 holds the RelativeLayout, which has no entry here.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
    /**
     * Starts with every bit set. invalidateAll in the constructor narrows it to 0x1, and
     * executeBindings clears it to 0.
     */
    public long mDirtyFlags = -1L;
    static {
        sViewIds.put(R.id.primary_process_button, 1);
    }

    public BottomButtonBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewIds));
    }
    private BottomButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.dorvira.alyac.ui.custom_views.PrimaryProcessButton) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.relativeLayoutSolveBtnArea.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id without storing the value, since no view here reads a variable.
        return true;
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
