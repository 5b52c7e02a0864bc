/*
 * Wires the views of a LinearLayout-rooted progress screen into the VallaVikProgressBinding
 * constructor: a header bar, a title and subtitle, an animation view, a progress bar with percent
 * text, a cancel text and an ad layout. The id table gives each view a slot from 1 to 11, and
 * mapBindings fills a 12-slot array with the root in slot 0. The private constructor reorders the
 * slots into the superclass's parameter order. No data is bound, so the dirty flag is the only
 * state: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it, all
 * under the object's monitor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorvira.alyac.R;

public class ScanProgressBindingImpl extends VallaVikProgressBinding {
    public static final SparseIntArray sViewIds = new SparseIntArray();
    static {
        sViewIds.put(R.id.layout_custom_header_bar, 1);
        sViewIds.put(R.id.relative_layout_content_area, 2);
        sViewIds.put(R.id.tv_title, 3);
        sViewIds.put(R.id.tv_subtitle, 4);
        sViewIds.put(R.id.lottie_view, 5);
        sViewIds.put(R.id.linear_bottom_layout, 6);
        sViewIds.put(R.id.linear_progress_info, 7);
        sViewIds.put(R.id.progress_bar, 8);
        sViewIds.put(R.id.tv_percent, 9);
        sViewIds.put(R.id.text_cancel, 10);
        sViewIds.put(R.id.display_ad_layout, 11);
    }

    public ScanProgressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewIds));
    }
    private ScanProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order differs from slot order: for example, slot 11, the ad layout, comes
        // first and slot 3, the title, comes last. Each cast must match the view type in the
        // layout, or construction throws ClassCastException.
        super(bindingComponent, root
            , (com.dorvira.alyac.advertisement.v2.view.DisplayAdLayout) bindings[11]
            , (com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomHeaderBarLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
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

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flag without touching any view, so a rebind leaves the views as the layout
     * inflated them.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
