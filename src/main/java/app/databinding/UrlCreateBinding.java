/*
 * Binds a layout holding an EditText, two buttons and a TextView, finding each by id and handing
 * them to the superclass. Nothing is bound from data, so invalidateAll, hasPendingBindings and
 * executeBindings only set, test and clear a pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvira.alyac.R;

public class UrlCreateBinding extends DeeplinkCreatorBinding {

    /**
     * et_url takes slot 1, btn_create slot 2, tv_created slot 3 and btn_go slot 4. Slot 0 is the
     * top ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All ones until the constructor's invalidateAll sets 0x1. Any nonzero value makes
     * hasPendingBindings true, and executeBindings() resets it to zero.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    static {
        sViewsWithIds.put(R.id.et_url, 1);
        sViewsWithIds.put(R.id.btn_create, 2);
        sViewsWithIds.put(R.id.tv_created, 3);
        sViewsWithIds.put(R.id.btn_go, 4);
    }


    public UrlCreateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 is the top slot plus the four ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private UrlCreateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed in superclass order: both buttons first (slot 2, then slot 4), then the EditText
        // and the TextView.
        super(bindingComponent, root, (Button) bindings[2]
                , (Button) bindings[4]
                , (EditText) bindings[1]
                , (TextView) bindings[3]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The flag is written under the same lock that hasPendingBindings and executeBindings use
        // to read and clear it.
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
        // Reports success for any id while storing nothing.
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
