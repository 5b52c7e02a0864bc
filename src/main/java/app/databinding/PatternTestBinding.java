/*
 * Fills the nine view fields of TestVallaVikBinding from slots mapped by view id under a root
 * ScrollView. It declares no variables and binds no expressions. Its dirty flags therefore only
 * mark whether a pass is pending: invalidateAll sets one bit, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvira.alyac.R;

public class PatternTestBinding extends TestVallaVikBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers for the nine views with ids; slot 0 is the root ScrollView, which gets no field
     * of its own.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.switch_show_detail_test_info, 1);
        sViewsWithIds.put(R.id.btn_generate_success_samples, 2);
        sViewsWithIds.put(R.id.btn_generate_multi_samples, 3);
        sViewsWithIds.put(R.id.btn_delete_samples, 4);
        sViewsWithIds.put(R.id.et_pattern_validate_text, 5);
        sViewsWithIds.put(R.id.btn_validate_pattern, 6);
        sViewsWithIds.put(R.id.tv_pattern_validate_result, 7);
        sViewsWithIds.put(R.id.btn_clear_cache_db, 8);
        sViewsWithIds.put(R.id.btn_check_mlkit_module, 9);
    }

    public PatternTestBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root plus the nine id entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PatternTestBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, so the slot numbers appear
        // out of order; each cast must match the view at that slot.
        super(bindingComponent, root
            , (com.dorvira.alyac.ui.custom_views.PrimaryProcessButton) bindings[9]
            , (com.dorvira.alyac.ui.custom_views.PrimaryProcessButton) bindings[8]
            , (com.dorvira.alyac.ui.custom_views.PrimaryProcessButton) bindings[4]
            , (com.dorvira.alyac.ui.custom_views.PrimaryProcessButton) bindings[3]
            , (com.dorvira.alyac.ui.custom_views.PrimaryProcessButton) bindings[2]
            , (com.dorvira.alyac.ui.custom_views.PrimaryProcessButton) bindings[6]
            , (android.widget.EditText) bindings[5]
            , (androidx.appcompat.widget.SwitchCompat) bindings[1]
            , (android.widget.TextView) bindings[7]
            );
        ((ScrollView) bindings[0]).setTag(null);
        // The root's tag is cleared after mapping, and setRootTag records this binding on the root
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so a pass only clears the flags, which keeps
            // hasPendingBindings false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings pass, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because no pass checks which bit is set.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with 0 local fields passed up, no observable object is being watched.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * All bits set means pending until the first executeBindings() pass.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
