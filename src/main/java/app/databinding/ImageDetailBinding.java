/*
 * Binds the image-detail layout. The constructor gathers a title, a size label, an arrow and four
 * image views, each paired with a frame, into one array and passes them to the superclass in the
 * superclass's parameter order. Nothing is bound from data, so the dirty flags only move between a
 * nonzero pending value and zero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.font.TypefaceTextView;

public class ImageDetailBinding extends StorageRecommendImageBinding {

    /**
     * Gives each of the eleven listed ids its array slot. The frames take the odd slots 5 to 11,
     * and each image takes the even slot just before its frame, 4 to 10.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = 0xffffffffffffffffL;

    static {
        sViewsWithIds.put(R.id.text_view_title, 1);
        sViewsWithIds.put(R.id.text_view_size, 2);
        sViewsWithIds.put(R.id.image_view_arrow, 3);
        sViewsWithIds.put(R.id.image_view_1, 4);
        sViewsWithIds.put(R.id.image_detail_frame_1, 5);
        sViewsWithIds.put(R.id.image_view_2, 6);
        sViewsWithIds.put(R.id.image_detail_frame_2, 7);
        sViewsWithIds.put(R.id.image_view_3, 8);
        sViewsWithIds.put(R.id.image_detail_frame_3, 9);
        sViewsWithIds.put(R.id.image_view_4, 10);
        sViewsWithIds.put(R.id.image_detail_frame_4, 11);
    }


    public ImageDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the eleven ids plus slot 0 for the top view, so the array reaches the highest
        // slot, 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private ImageDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass parameters, not the slot numbers: the four frames
        // first, then the four images, then the arrow, the size and the title.
        super(bindingComponent, root, (FrameLayout) bindings[5]
                , (FrameLayout) bindings[7]
                , (FrameLayout) bindings[9]
                , (FrameLayout) bindings[11]
                , (ImageView) bindings[4]
                , (ImageView) bindings[6]
                , (ImageView) bindings[8]
                , (ImageView) bindings[10]
                , (ImageView) bindings[3]
                , (TypefaceTextView) bindings[2]
                , (TypefaceTextView) bindings[1]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // hasPendingBindings counts any nonzero value as pending, so the binding stays pending
            // until executeBindings zeroes the flag.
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
        // Reports every id as set, although no value is kept.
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
