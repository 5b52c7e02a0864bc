/*
 * Concrete binding for fragment_page_privacy_storage_image_viewer, a layout with no variables or
 * expressions. The constructor finds seventeen views through sViewIds, passes them to
 * VallaVikViewerBinding and schedules a rebind. Since executeBindings only clears the dirty flag,
 * no rebind ever writes to any of these views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorvira.alyac.R;

public class ImageViewerBinding extends VallaVikViewerBinding {

    /**
     * Assigns each view id a slot from 1 to 17 in the mapBindings array. Slot 0 is the root
     * ConstraintLayout, which has no entry here.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    static {
        sViewIds.put(R.id.view_pager_image, 1);
        sViewIds.put(R.id.layout_image_info, 2);
        sViewIds.put(R.id.text_view_detect_count, 3);
        sViewIds.put(R.id.text_view_level_danger, 4);
        sViewIds.put(R.id.text_view_level_normal, 5);
        sViewIds.put(R.id.text_view_level_low, 6);
        sViewIds.put(R.id.text_view_category_1, 7);
        sViewIds.put(R.id.text_view_category_2, 8);
        sViewIds.put(R.id.text_view_other, 9);
        sViewIds.put(R.id.text_view_show_detail, 10);
        sViewIds.put(R.id.layout_image_list, 11);
        sViewIds.put(R.id.recycler_view_bottom_viewer, 12);
        sViewIds.put(R.id.image_view_center_detail, 13);
        sViewIds.put(R.id.view_status_bar, 14);
        sViewIds.put(R.id.view_action_bar, 15);
        sViewIds.put(R.id.image_view_back_btn, 16);
        sViewIds.put(R.id.text_view_title, 17);
    }

    public ImageViewerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses 18 slots, one more than the highest index in sViewIds: the root plus the seventeen
        // mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewIds));
    }
    private ImageViewerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // slot 16 (image_view_back_btn) comes first as imageViewBackBtn, and slot 1
        // (view_pager_image) is sixteenth as viewPagerImage. Reordering this list would put a view
        // in the wrong field or fail a cast.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[15]
            , (com.dorvira.alyac.view.FixedViewPager) bindings[1]
            , (android.view.View) bindings[14]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one dirty bit exists, since there is nothing to bind. It records that a
                // rebind is pending, so hasPendingBindings reports true until executeBindings
                // runs.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
