/*
 * Binds the billing test screen's layout, whose root is a ScrollView, to the view fields of
 * InAppTestBinding, and keeps the rebinding bookkeeping for a layout with no variables or
 * expressions. The static table gives each view ID a slot in a 20-entry array. The public
 * constructor fills that array through mapBindings, and the private one casts the slots into the
 * superclass fields. The only state is one dirty-flag long: invalidateAll sets it, executeBindings
 * clears it and hasPendingBindings reads it, each under the instance lock.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dorvira.alyac.R;

public class BillingTestFragmentBindingImpl extends InAppTestBinding {

    /**
     * Null, so mapBindings treats no child view as an included layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;

    static
    {
        sIncludes = null;
        // Slots 1 to 19 are listed here; slot 0 holds the root ScrollView read in the constructor,
        // so the array passed to mapBindings needs 20 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_connect, 1);
        sViewsWithIds.put(R.id.btn_disconnect, 2);
        sViewsWithIds.put(R.id.sp_product_type, 3);
        sViewsWithIds.put(R.id.sp_subscription_type, 4);
        sViewsWithIds.put(R.id.et_product_id, 5);
        sViewsWithIds.put(R.id.et_offer_id, 6);
        sViewsWithIds.put(R.id.btn_select_product, 7);
        sViewsWithIds.put(R.id.btn_purchase, 8);
        sViewsWithIds.put(R.id.btn_purchase_history, 9);
        sViewsWithIds.put(R.id.et_purchase_token, 10);
        sViewsWithIds.put(R.id.btn_purchase_state, 11);
        sViewsWithIds.put(R.id.tv_purchase_state, 12);
        sViewsWithIds.put(R.id.btn_select_subscription, 13);
        sViewsWithIds.put(R.id.btn_check_subscription, 14);
        sViewsWithIds.put(R.id.tv_expire_override_status, 15);
        sViewsWithIds.put(R.id.et_expire_hours, 16);
        sViewsWithIds.put(R.id.et_expire_minutes, 17);
        sViewsWithIds.put(R.id.btn_expire_override_apply, 18);
        sViewsWithIds.put(R.id.btn_expire_override_reset, 19);
    }

    public BillingTestFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private BillingTestFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order: the first
        // is slot 14 (btn_check_subscription), the second slot 1 (btn_connect); swapping two would
        // hand a view to the wrong field or fail a cast.
        super(bindingComponent, root
                , (android.widget.Button) bindings[14]
                , (android.widget.Button) bindings[1]
                , (android.widget.Button) bindings[2]
                , (android.widget.Button) bindings[18]
                , (android.widget.Button) bindings[19]
                , (android.widget.Button) bindings[8]
                , (android.widget.Button) bindings[9]
                , (android.widget.Button) bindings[11]
                , (android.widget.Button) bindings[7]
                , (android.widget.Button) bindings[13]
                , (android.widget.EditText) bindings[16]
                , (android.widget.EditText) bindings[17]
                , (android.widget.EditText) bindings[6]
                , (android.widget.EditText) bindings[5]
                , (android.widget.EditText) bindings[10]
                , (android.widget.Spinner) bindings[3]
                , (android.widget.Spinner) bindings[4]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[12]
                );
        ((android.widget.ScrollView) bindings[0]).setTag(null);
        // setRootTag keeps this binding reachable from the root view, and invalidateAll then
        // schedules the first binding pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; any nonzero value makes hasPendingBindings report true.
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
        // No variable is stored here; every id, with any value including null, gets true back.
        boolean variableSet = true;
          return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can request a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        // With no expressions to evaluate, a binding pass only resets the flags so
        // hasPendingBindings turns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
