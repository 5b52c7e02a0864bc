/*
 * Connects the views of one layout to the fields of FragmentPageVallaVikResultBinding and tracks
 * whether a binding pass is due. A static table maps view ids to slots, and mapBindings uses it to
 * fill a 19-slot array from the root. The private constructor then passes those slots to the base
 * class in the order the base constructor's parameters expect. A single dirty bit is set by
 * invalidateAll, reported by hasPendingBindings and cleared by executeBindings, each under the
 * instance lock.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * This class binds the layout behind FragmentPageVallaVikResultBinding. It has no variables,
 * so a binding pass only clears flags.
 */
public class DetectedImagesBindingImpl extends FragmentPageVallaVikResultBinding {

    /**
     * Id-to-slot table shared by every instance. Slots 0 and 1 are not listed, so mapBindings
     * fills them from the layout's binding tags instead of by id.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dorvira.alyac.R.id.layout_filter, 2);
        sViewsWithIds.put(com.dorvira.alyac.R.id.layout_custom_header_bar, 3);
        sViewsWithIds.put(com.dorvira.alyac.R.id.layout_coordinator, 4);
        sViewsWithIds.put(com.dorvira.alyac.R.id.layout_sticky_bar, 5);
        sViewsWithIds.put(com.dorvira.alyac.R.id.layout_detected_info, 6);
        sViewsWithIds.put(com.dorvira.alyac.R.id.text_view_image_count, 7);
        sViewsWithIds.put(com.dorvira.alyac.R.id.text_view_detect_count, 8);
        sViewsWithIds.put(com.dorvira.alyac.R.id.layout_select_all, 9);
        sViewsWithIds.put(com.dorvira.alyac.R.id.check_box_select_all, 10);
        sViewsWithIds.put(com.dorvira.alyac.R.id.text_view_select, 11);
        sViewsWithIds.put(com.dorvira.alyac.R.id.rv_detected_images, 12);
        sViewsWithIds.put(com.dorvira.alyac.R.id.layout_empty_host, 13);
        sViewsWithIds.put(com.dorvira.alyac.R.id.layout_empty_result, 14);
        sViewsWithIds.put(com.dorvira.alyac.R.id.layout_empty_filter, 15);
        sViewsWithIds.put(com.dorvira.alyac.R.id.layout_btn_area, 16);
        sViewsWithIds.put(com.dorvira.alyac.R.id.btn_delete, 17);
        sViewsWithIds.put(com.dorvira.alyac.R.id.btn_save, 18);
    }

    public DetectedImagesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the slot count: the highest slot used is 18, so the array holds slots 0 through
        // 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }
    private DetectedImagesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order, so slot 1 (the
        // app bar) comes first and slot 17 (the delete button) second. Slot 2 is an included
        // layout: it is wrapped with FilterListBinding.bind only when it was found, and the field
        // gets null otherwise.
        super(bindingComponent, root
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.dorvira.alyac.ui.custom_views.PrimaryProcessButton) bindings[17]
            , (com.dorvira.alyac.ui.custom_views.PrimaryProcessButton) bindings[18]
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[4]
            , (com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomHeaderBarLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (bindings[2] != null) ? FilterListBinding.bind((View) bindings[2]) : null
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            );
        // Slots 0 and 1 were located by their binding tags; those tags are cleared now that the
        // views are held in fields.
        this.appBarLayout.setTag(null);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root so it can be looked up from that view later.
        setRootTag(root);
        // Runs after the field initializer has set every flag bit, narrowing the flags to 0x1 and
        // scheduling the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flag writes happen under the instance lock so they cannot interleave with the clear in
        // executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a pass was requested but executeBindings has not run since.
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
        // Nothing is bound to the views, so the pass only resets the flags; hasPendingBindings
        // returns false afterwards.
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
