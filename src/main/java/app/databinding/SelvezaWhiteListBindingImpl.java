/*
 * Concrete binding for the white-list page. The constructor maps six ids into array slots, casts
 * them into the superclass's parameter order, tags the root and marks a rebind pending.
 * setVariable routes its one accepted id to setViewModel, which only stores the reference.
 * executeBindings then clears the pending flag without touching any view.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dorvira.alyac.R;
import com.dorvira.alyac.advertisement.v2.view.DisplayAdLayout;
import com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomHeaderBarLayout;
import selveza.SelvezaWhiteListViewModel;

public class SelvezaWhiteListBindingImpl extends SelvezaWhiteListBinding {

    /**
     * The listed ids take slots 1 to 6, and slot 0 is the LinearLayout at the top of the layout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.layout_custom_header_bar, 1);
        sViewsWithIds.put(R.id.recycler_view_app_list, 2);
        sViewsWithIds.put(R.id.layout_detected_text, 3);
        sViewsWithIds.put(R.id.text_view_empty_content, 4);
        sViewsWithIds.put(R.id.text_view_empty_sub_content, 5);
        sViewsWithIds.put(R.id.display_ad_layout, 6);
    }


    public SelvezaWhiteListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 is slot 0 plus the six ids, reaching the highest slot, 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private SelvezaWhiteListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order differs from slot order. The ad layout in slot 6 goes first, then the
        // header bar in slot 1, the detected-text layout in slot 3, the list in slot 2, and the
        // two text views in slots 4 and 5.
        super(bindingComponent, root, (DisplayAdLayout) bindings[6]
                , (CustomHeaderBarLayout) bindings[1]
                , (LinearLayout) bindings[3]
                , (RecyclerView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The pending value here is 0x2 rather than 0x1. hasPendingBindings only checks for
            // nonzero, so either value reads as pending.
            mDirtyFlags = 0x2L;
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
        // Only variable id 6 is accepted, and other ids return false. The value must be a
        // SelvezaWhiteListViewModel or null, or the cast throws ClassCastException.
        if (6 == variableId) {
            setViewModel((SelvezaWhiteListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SelvezaWhiteListViewModel ViewModel) {
        // Stores the reference only. It neither sets a dirty flag nor requests a rebind.
        this.viewModel = ViewModel;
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

    /**
     * Although declared last, this is initialised right after the superclass constructor returns.
     * invalidateAll in this class's constructor then overwrites it with 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
