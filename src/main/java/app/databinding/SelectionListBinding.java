/*
 * Fills the twenty view fields of PrivacyStorageImageBinding from 21 slots under a root
 * ConstraintLayout. Slot 0 is the root, slot 1 the app bar, and slots 2 to 20 come from the id
 * table. Slot 2 is a nested layout, so the constructor wraps it with FilterListBinding.bind before
 * passing it up. Its dirty flags only track whether a pass is pending: invalidateAll sets one bit
 * and requests a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvira.alyac.R;

/**
 * Binding for the image selection list. It declares no variables and binds no expressions, so executeBindings()
 * only clears flags.
 */
public class SelectionListBinding extends PrivacyStorageImageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 2 to 20 by view id; slot 1, the app bar, has no entry here.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_filter, 2);
        sViewsWithIds.put(R.id.layout_custom_header_bar, 3);
        sViewsWithIds.put(R.id.display_ad_layout, 4);
        sViewsWithIds.put(R.id.layout_bottom_actions, 5);
        sViewsWithIds.put(R.id.view_bottom_gradient, 6);
        sViewsWithIds.put(R.id.button_delete, 7);
        sViewsWithIds.put(R.id.layout_coordinator, 8);
        sViewsWithIds.put(R.id.layout_sticky_bar, 9);
        sViewsWithIds.put(R.id.layout_total_count, 10);
        sViewsWithIds.put(R.id.text_view_total_label, 11);
        sViewsWithIds.put(R.id.text_view_total_count, 12);
        sViewsWithIds.put(R.id.layout_select_all, 13);
        sViewsWithIds.put(R.id.check_box_select_all, 14);
        sViewsWithIds.put(R.id.text_view_select_all, 15);
        sViewsWithIds.put(R.id.text_view_toggle_selection, 16);
        sViewsWithIds.put(R.id.recycler_view_images, 17);
        sViewsWithIds.put(R.id.layout_empty_host, 18);
        sViewsWithIds.put(R.id.layout_empty_storage, 19);
        sViewsWithIds.put(R.id.layout_empty_filter, 20);
    }

    public SelectionListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots: the root, the app bar and the nineteen id entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private SelectionListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes a FilterListBinding only when a view was found there, otherwise null is
        // passed. Every other cast must match the view type at its slot, or construction throws
        // ClassCastException.
        super(bindingComponent, root
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.dorvira.alyac.ui.custom_views.PrimaryProcessButton) bindings[7]
            , (com.dorvira.alyac.ui.custom_views.CheckableImageView) bindings[14]
            , (com.dorvira.alyac.advertisement.v2.view.DisplayAdLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[8]
            , (com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomHeaderBarLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , bindings[2] != null ? app.databinding.FilterListBinding.bind((android.view.View) bindings[2]) : null
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[6]
            );
        // The app bar and the root are the only views whose tags are cleared after mapping;
        // setRootTag then records this binding on the root view.
        this.appBarLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // With no expressions, a pass has nothing to apply, so it only resets the flags.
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
                // A single bit is enough, since executeBindings never checks which bit is set.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable fields are watched.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    public  long mDirtyFlags = 0xffffffffffffffffL;
}
