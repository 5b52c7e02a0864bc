/*
 * Binds the views of a LinearLayout-rooted screen to the WifiGradeGuideBinding fields: a header
 * bar and three icon-and-title pairs, named safe, normal and danger. mapBindings fills an 8-slot
 * array from the id table, with the root in slot 0. The private constructor passes the titles
 * first (danger, normal, safe), then the icons in the same order, then the header bar. With no
 * data bound, the other methods only manage a dirty flag, which is 1 after construction and drops
 * to 0 once executeBindings runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorvira.alyac.R;

public class ResultStatusBindingImpl extends WifiGradeGuideBinding {
    public static final SparseIntArray sViewIds = new SparseIntArray();
    static {
        sViewIds.put(R.id.layout_custom_header_bar, 1);
        // Slots follow the order of these puts, 1 to 7, and the constructor reads them back by
        // those numbers, so changing a slot here means changing the matching cast.
        sViewIds.put(R.id.iv_inner_wifi_ico_safe, 2);
        sViewIds.put(R.id.iv_inner_title_safe, 3);
        sViewIds.put(R.id.iv_inner_wifi_ico_normal, 4);
        sViewIds.put(R.id.iv_inner_title_normal, 5);
        sViewIds.put(R.id.iv_inner_wifi_ico_danger, 6);
        sViewIds.put(R.id.iv_inner_title_danger, 7);
    }

    public ResultStatusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewIds));
    }
    private ResultStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomHeaderBarLayout) bindings[1]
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
        // requestRebind schedules a later pass that calls executeBindings rather than running it
        // now, so the flag stays at 1 until that pass.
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

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
