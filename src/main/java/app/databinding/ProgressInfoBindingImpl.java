/*
 * Connects the views of a layout that has a progress bar, progress text, a cancel text and an ad
 * area to the fields of FragmentProgressingLayoutBinding. A static table maps 14 view ids to slots
 * 1 to 14, mapBindings fills a 15-slot array from the root, and the private constructor hands the
 * slots to the base class. With no variables, the class keeps only one dirty bit: invalidateAll
 * sets it and schedules a pass, hasPendingBindings reports it, and executeBindings clears it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ProgressInfoBindingImpl extends FragmentProgressingLayoutBinding {

    /**
     * Shared by all instances. Slot 0 is left out because it holds the root, which is found
     * without an id.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dorvira.alyac.R.id.layout_custom_header_bar, 1);
        sViewsWithIds.put(com.dorvira.alyac.R.id.relative_layout_content_area, 2);
        sViewsWithIds.put(com.dorvira.alyac.R.id.tv_title, 3);
        sViewsWithIds.put(com.dorvira.alyac.R.id.tv_subtitle, 4);
        sViewsWithIds.put(com.dorvira.alyac.R.id.linear_middle_container, 5);
        sViewsWithIds.put(com.dorvira.alyac.R.id.linear_bottom_layout, 6);
        sViewsWithIds.put(com.dorvira.alyac.R.id.linear_progress_info, 7);
        sViewsWithIds.put(com.dorvira.alyac.R.id.text_progress_info_group, 8);
        sViewsWithIds.put(com.dorvira.alyac.R.id.text_progress_info_label, 9);
        sViewsWithIds.put(com.dorvira.alyac.R.id.text_progress_info_detail, 10);
        sViewsWithIds.put(com.dorvira.alyac.R.id.progress_bar, 11);
        sViewsWithIds.put(com.dorvira.alyac.R.id.tv_percent, 12);
        sViewsWithIds.put(com.dorvira.alyac.R.id.text_cancel, 13);
        sViewsWithIds.put(com.dorvira.alyac.R.id.display_ad_layout, 14);
    }

    public ProgressInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the root in slot 0 plus the 14 id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }
    private ProgressInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: slot 14, the ad layout,
        // comes first, and slot 1, the header bar, second.
        super(bindingComponent, root
            , (com.dorvira.alyac.advertisement.v2.view.DisplayAdLayout) bindings[14]
            , (com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomHeaderBarLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ProgressBar) bindings[11]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x1 and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Guarded by the instance lock, as is every flag access in this class.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero only between a rebind request and the next executeBindings.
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
        // Only clears the flag; no view is updated, and hasPendingBindings returns false
        // afterwards.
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
