/*
 * Binds the view_item_storage_info layout: an icon, a title, a title arrow and a size text inside
 * a ConstraintLayout root. The constructor maps the views once, passes them to the base class, and
 * clears the root tag it found. It has no variables or observed fields, so a binding pass only
 * resets the pending flag set by invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.font.TypefaceTextView;

public class StorageInfoImplBinding extends StorageInfoItemBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags;

    static {

        // Slots 1 to 4 are found by these ids; slot 0 is the root. The 5 given to mapBindings
        // leaves room for every slot.
        sViewsWithIds.put(R.id.image_view_icon, 1);
        sViewsWithIds.put(R.id.text_view_title, 2);
        sViewsWithIds.put(R.id.image_view_title_arrow, 3);
        sViewsWithIds.put(R.id.text_view_size, 4);
    }

    public StorageInfoImplBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private StorageInfoImplBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the base constructor's parameter order: icon 1, arrow 3, root 0,
        // size 4, title 2. A mismatched view type raises ClassCastException.
        super(bindingComponent, root, (ImageView) bindings[1], (ImageView) bindings[3], (ConstraintLayout) bindings[0], (TypefaceTextView) bindings[4], (TypefaceTextView) bindings[2]);
        mDirtyFlags = -1L;
        // The root was located through its tag; after mapping, the tag is cleared and setRootTag
        // sets the root's own tag.
        layoutConstraint.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single flag makes hasPendingBindings true until executeBindings runs.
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
        // Every id is reported as set though nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // There is no data to push into views, so only the flag is cleared.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
