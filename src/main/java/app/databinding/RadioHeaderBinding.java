/*
 * Binds a settings screen with a header bar, a title and a radio group under a LinearLayout root
 * through the data binding library. The constructor finds the views once through the id table and
 * passes them to the base class. With no variables or observed fields, a binding pass only clears
 * the single pending flag set by invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.custom_views.RadioNestGroup;
import com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomHeaderBarLayout;

public class RadioHeaderBinding extends AutoDeleteSettingBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags;

    static {

        // Slots 1 to 3 are found by these ids; slot 0, the root, is found without one. mapBindings
        // gets 4 so every slot fits.
        sViewsWithIds.put(R.id.layout_custom_header_bar, 1);
        sViewsWithIds.put(R.id.text_view_title, 2);
        sViewsWithIds.put(R.id.radio_group, 3);
    }

    public RadioHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private RadioHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order differs from the slot order: the radio group in slot 3 comes before
        // the title in slot 2. A view of an unexpected type raises ClassCastException.
        super(bindingComponent, root, (CustomHeaderBarLayout) bindings[1], (RadioNestGroup) bindings[3], (TextView) bindings[2]);
        mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The one flag keeps hasPendingBindings true until the next executeBindings.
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
        // Holds no variables, yet returns true for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        // No view takes data, so the pass only resets the flag.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
