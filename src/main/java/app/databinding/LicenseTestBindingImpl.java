/*
 * Fills the fields of TestB2bLicenseFragmentBinding from an inflated layout using the AndroidX
 * data-binding runtime. Views are gathered by slot and passed up cast to Button and TextView, and
 * a dirty-flag word under the instance lock tracks pending rebinds; no variables are bound, so
 * running the bindings only clears that word.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvira.alyac.R;

public class LicenseTestBindingImpl extends TestB2bLicenseFragmentBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1L;

    static {
        // Slot 0 is the ScrollView the private constructor casts, and it has no entry here.
        sViewsWithIds.put(R.id.tv_f_test_b2b_license_adId, 1);
        sViewsWithIds.put(R.id.btn_f_test_b2b_license_reg_success, 2);
        sViewsWithIds.put(R.id.btn_f_test_b2b_license_request_success, 3);
        sViewsWithIds.put(R.id.tv_f_test_b2b_license_response, 4);
    }

    public LicenseTestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the array length: one slot for the ScrollView and four for the ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    // Receives the views mapped from the layout, indexed as in sViewsWithIds.
    private LicenseTestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass constructor: slots 2 and 3 go first, then 1 and 4,
        // so matching slot numbers to ids matters when editing.
        super(bindingComponent, root, (Button) bindings[2], (Button) bindings[3], (TextView) bindings[1],
                (TextView) bindings[4]);
        ((ScrollView) bindings[0]).setTag(null);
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
