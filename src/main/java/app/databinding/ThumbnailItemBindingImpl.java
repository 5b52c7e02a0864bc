/*
 * Fills the fields of StorageRecommendFilesItemBinding from an inflated layout through the
 * AndroidX data-binding runtime. Eight slots are gathered by id; three are passed up as views, and
 * four are wrapped in nested FileThumbnailBinding objects. A dirty-flag word under the instance
 * lock records pending rebinds, and since no variables are bound, executeBindings only resets it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvira.alyac.R;

public class ThumbnailItemBindingImpl extends StorageRecommendFilesItemBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1L;

    static {
        // Slots 1 to 4 hold the roots of the four thumbnail includes; slot 0, the ConstraintLayout
        // cast below, has no entry.
        sViewsWithIds.put(R.id.thumb_nail_1, 1);
        sViewsWithIds.put(R.id.thumb_nail_2, 2);
        sViewsWithIds.put(R.id.thumb_nail_3, 3);
        sViewsWithIds.put(R.id.thumb_nail_4, 4);
        sViewsWithIds.put(R.id.text_view_title, 5);
        sViewsWithIds.put(R.id.text_view_size, 6);
        sViewsWithIds.put(R.id.image_view_arrow, 7);
    }

    public ThumbnailItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array length, so the highest slot in the table above must stay at 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    // Receives the views mapped from the layout, indexed as in sViewsWithIds;
    // each thumbnail slot is bound only if its view exists.
    private ThumbnailItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes arrow, size and title first, which are slots 7, 6 and 5, then the
        // thumbnails in slot order 1 to 4.
        super(bindingComponent, root, (ImageView) bindings[7], (TextView) bindings[6], (TextView) bindings[5],
                bindings[1] != null ? FileThumbnailBinding.bind((View) bindings[1]) : null,
                bindings[2] != null ? FileThumbnailBinding.bind((View) bindings[2]) : null,
                bindings[3] != null ? FileThumbnailBinding.bind((View) bindings[3]) : null,
                bindings[4] != null ? FileThumbnailBinding.bind((View) bindings[4]) : null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never requests a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
