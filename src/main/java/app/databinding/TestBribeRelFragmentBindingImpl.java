/*
 * Fills TestBribeRelFragmentBinding's fields from the layout. The static table gives each of eight
 * views a slot by id, mapBindings builds a 9-slot array with the root ScrollView in slot 0, and
 * the private constructor passes the slots on in the base constructor's order. No variables are
 * bound, so the only state is a dirty flag that invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dorvira.alyac.R;

public class TestBribeRelFragmentBindingImpl extends TestBribeRelFragmentBinding {

    /**
     * Ids map to slots 1 to 8; the root is not listed and lands in slot 0.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.detail_count_input, 1);
        sViewsWithIds.put(R.id.btn_create_detail, 2);
        sViewsWithIds.put(R.id.list_app_count_input, 3);
        sViewsWithIds.put(R.id.list_count_per_app_input, 4);
        sViewsWithIds.put(R.id.btn_create_list, 5);
        sViewsWithIds.put(R.id.btn_mark_all_unread, 6);
        sViewsWithIds.put(R.id.btn_delete_all, 7);
        sViewsWithIds.put(R.id.text_status, 8);
    }

    public TestBribeRelFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 9 slots: the root plus the eight id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private TestBribeRelFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Example of the reordering: slot 2, the create-detail button, is the first argument, and
        // slot 1, the detail count input, is the fifth.
        super(bindingComponent, root
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[6]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[8]
            );
        ((ScrollView) bindings[0]).setTag(null);
        // Stores this binding on the root so it can be found from that view.
        setRootTag(root);
        // Sets the flag to 0x1 and schedules a pass that only clears it.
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
        // Nothing to bind; clearing the flag ends the pending state.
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
