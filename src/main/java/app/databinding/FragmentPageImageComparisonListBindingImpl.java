/*
 * Binds the image comparison list screen's views to one binding object. The view in slot 2 hosts
 * an included top-text layout, and that layout gets a binding of its own. The static tables tell
 * mapBindings where each view goes in a nine-slot array, and the private constructor casts each
 * slot into a field. Dirty bits live in mDirtyFlags and are guarded by synchronized(this).
 * invalidateAll, onFieldChange and executeBindings set and clear those bits, and each of them also
 * passes the work on to the included binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import app.imagecompare6.ImageCleanViewModel;

public class FragmentPageImageComparisonListBindingImpl extends ImageComparisonListGroupBinding {

    /**
     * Has nine binding slots, and the included top-text layout is placed in slot 4 under its host
     * view in slot 2.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(2, new String[] {"fragment_page_image_comparison_list_top_text"}, new int[] { 4 }, new int[] { com.dorvira.alyac.R.layout.fragment_page_image_comparison_list_top_text});
        // These views are found by their resource id rather than by a binding tag, and each is
        // placed in the slot paired with it here (3, 5, 6, 7 or 8).
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dorvira.alyac.R.id.layout_empty, 3);
        sViewsWithIds.put(com.dorvira.alyac.R.id.layout_custom_header_bar, 5);
        sViewsWithIds.put(com.igaworks.ssp.R.id.recycler_view, 6);
        sViewsWithIds.put(com.dorvira.alyac.R.id.image_view_scroll_top, 7);
        sViewsWithIds.put(com.dorvira.alyac.R.id.display_ad_layout, 8);
    }

    public FragmentPageImageComparisonListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns an array of length 9. The private
        // constructor reads it by index, so slot numbers here must match the static tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentPageImageComparisonListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is wrapped in EmptyListBinding only when that view was found. Otherwise the field
        // gets null.
        super(bindingComponent, root
            , (com.dorvira.alyac.advertisement.v2.view.DisplayAdLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomHeaderBarLayout) bindings[5]
            , (bindings[3] != null) ? EmptyListBinding.bind((android.view.View) bindings[3]) : null
            , (FragmentPageImageComparisonListTopTextBinding) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            );
        // Slots 0, 1 and 2 were located by binding tag, and their tags are cleared once they are
        // mapped.
        this.flFImageComparisonListGroup.setTag(null);
        // Link the included binding to this one
        if (this.layoutListInfo != null) {
            setContainedBinding(this.layoutListInfo);
        }
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        ((android.widget.LinearLayout) bindings[2]).setTag(null);
        // setRootTag must come before invalidateAll, so that the first rebind finds this binding
        // attached to its root.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with bit 0x4 alone. Bit 0x1 stays free for
                // changes reported by the included binding.
                mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated as well, so both rebind together on the next pass.
        layoutListInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if either this binding or the included binding has dirty bits.
        if (layoutListInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutListInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the id of the viewModel variable
        if (6 == variableId) {
            // A non-null variable that is not an ImageCleanViewModel fails here with
            // ClassCastException.
            setViewModel((ImageCleanViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ImageCleanViewModel ViewModel) {
        // Only stores the model. No dirty bit is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included top-text binding, and no other id is handled.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutListInfo((FragmentPageImageComparisonListTopTextBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutListInfo(FragmentPageImageComparisonListTopTextBinding LayoutListInfo, int fieldId) {
        // 0 stands for any field of the included binding
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets bit 0x1, so hasPendingBindings returns true until executeBindings
                    // clears it.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clears every bit before the included binding is executed, so a change flagged during
            // that pass is kept for the next rebind.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutListInfo);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
