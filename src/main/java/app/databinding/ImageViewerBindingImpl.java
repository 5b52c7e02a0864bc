/*
 * Builds the concrete ImagePagerBinding for a ConstraintLayout root holding a FixedViewPager, a
 * RecyclerView, image views, a text view and two plain views. mapBindings fills an eight-slot
 * array using sViewsWithIds, and the private constructor casts those slots into the parent's
 * constructor arguments. No variables or observable fields are bound. mDirtyFlags, guarded by
 * synchronized(this), only records whether executeBindings is still due.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorvira.alyac.R;

public class ImageViewerBindingImpl extends ImagePagerBinding {

    /**
     * Assigns slots 1 to 7 in listing order. Slot 0 is not in the map; it is the root, cast to
     * ConstraintLayout in the constructor.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * -1L has every bit set, so a pending rebind is reported until executeBindings first clears
     * it.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_pager_image, 1);
        sViewsWithIds.put(R.id.recycler_view_bottom_viewer, 2);
        sViewsWithIds.put(R.id.image_view_center_detail, 3);
        sViewsWithIds.put(R.id.view_status_bar, 4);
        sViewsWithIds.put(R.id.view_action_bar, 5);
        sViewsWithIds.put(R.id.image_view_back_btn, 6);
        sViewsWithIds.put(R.id.text_view_title, 7);
    }

    public ImageViewerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 covers slot 0 plus the seven mapped ids. A slot whose view is not found stays null,
        // and the casts pass that null on.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ImageViewerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of order: slot 6 (image_view_back_btn) is the first argument and slot
        // 1 (view_pager_image) the sixth. Array index and argument position are therefore
        // independent, and each cast must match the view type in its slot.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[5]
            , (com.dorvira.alyac.view.FixedViewPager) bindings[1]
            , (android.view.View) bindings[4]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs last, after setRootTag, so the first rebind is requested only once every field is
        // assigned.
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

    // No observable fields are bound.
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // No expressions to evaluate; only the dirty flags are cleared.
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
}
