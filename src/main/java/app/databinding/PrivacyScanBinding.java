/*
 * Binds the privacy scan page through the data binding runtime. The layout has no variables, so
 * all work happens at construction: views are gathered from the tree and handed to the superclass.
 * A dirty-flag field tracks only whether a rebind is pending. invalidateAll sets the flag and
 * requestRebind schedules a rebind, and executeBindings then clears the flag without writing any
 * view values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvira.alyac.R;
import com.dorvira.alyac.advertisement.v2.view.DisplayAdLayout;
import com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomHeaderBarLayout;

public class PrivacyScanBinding extends VallaVikMainBinding {

    /**
     * Maps each layout id to a slot in the bindings array. Slots 1 to 9 are used here and slot 0
     * is left for the root, which gives the array its length of 10.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_main_content, 1);
        sViewsWithIds.put(R.id.btn_privacy_scan, 2);
        sViewsWithIds.put(R.id.image_view_icon1, 3);
        sViewsWithIds.put(R.id.text_view_bnt_title1, 4);
        sViewsWithIds.put(R.id.btn_privacy_storage, 5);
        sViewsWithIds.put(R.id.image_view_icon2, 6);
        sViewsWithIds.put(R.id.text_view_bnt_title2, 7);
        sViewsWithIds.put(R.id.display_ad_layout, 8);
        sViewsWithIds.put(R.id.layout_custom_header_bar, 9);
    }

    /**
     * Begins nonzero, so hasPendingBindings reports true even before the first invalidateAll; only
     * executeBindings brings it to 0.
     */
    public long mDirtyFlags = -1L;

    public PrivacyScanBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and fills the ten-slot array, placing each view at the
        // slot its id maps to.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private PrivacyScanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the superclass's argument order, not in slot order: slot 2 comes
        // first and slot 1 is the seventh argument.
        super(bindingComponent, root, (ConstraintLayout) bindings[2], (ConstraintLayout) bindings[5], (DisplayAdLayout) bindings[8], (ImageView) bindings[3], (ImageView) bindings[6], (CustomHeaderBarLayout) bindings[9], (ScrollView) bindings[1], (TextView) bindings[4], (TextView) bindings[7]);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        // Records this binding on the root view so the data binding runtime can find it from the
        // view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the binding dirty. The lock keeps a concurrent executeBindings from clearing
            // the flag halfway through.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports success for every variable id without storing anything, since the layout
        // declares no variables.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only resets the flag; there are no expressions to evaluate, so no view is changed.
            mDirtyFlags = 0L;
        }
    }
}
