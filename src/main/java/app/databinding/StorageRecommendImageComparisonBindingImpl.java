/*
 * Creates the concrete StorageRecommendImageComparisonBinding from an inflated tree whose root is
 * a ConstraintLayout. mapBindings fills a nine-slot array using sViewsWithIds. The private
 * constructor casts slots 1 to 8 into the parent's eight fields, records the binding on the root
 * and calls invalidateAll. No variables or observable fields exist, so mDirtyFlags, accessed under
 * synchronized(this), only tracks whether executeBindings is still pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorvira.alyac.R;

public class StorageRecommendImageComparisonBindingImpl extends StorageRecommendImageComparisonBinding {

    /**
     * Assigns slots in listing order, from text_view_title at 1 through group_has_executed at 8.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts at -1L, so a new binding reports pending bindings until executeBindings sets it to 0.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_view_title, 1);
        sViewsWithIds.put(R.id.image_view_today_mission_new, 2);
        sViewsWithIds.put(R.id.text_view_size, 3);
        sViewsWithIds.put(R.id.image_view_arrow, 4);
        sViewsWithIds.put(R.id.text_view_pragraph, 5);
        sViewsWithIds.put(R.id.text_view_time, 6);
        sViewsWithIds.put(R.id.group_none_executed, 7);
        sViewsWithIds.put(R.id.group_has_executed, 8);
    }

    public StorageRecommendImageComparisonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is slot 0 plus the eight mapped ids; any smaller size would leave no index for slot 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private StorageRecommendImageComparisonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two groups are taken in reverse: slot 8 (group_has_executed) becomes
        // groupHasExecuted, the first argument, and slot 7 the second. The text views follow as
        // slots 5, 3, 6 and 1, matching the field order pragraph, size, time, title.
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (androidx.constraintlayout.widget.Group) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (com.dorvira.alyac.ui.font.TypefaceTextView) bindings[5]
            , (com.dorvira.alyac.ui.font.TypefaceTextView) bindings[3]
            , (com.dorvira.alyac.ui.font.TypefaceTextView) bindings[6]
            , (com.dorvira.alyac.ui.font.TypefaceTextView) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs after every field is assigned and the root is recorded, so the requested rebind
        // sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag set; hasPendingBindings treats any non-zero value as
                // pending.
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
