/*
 * Concrete binding for the image filter selection page, whose root is a LinearLayout. The static
 * table gives each of 18 child view ids a slot from 1 to 18. mapBindings fills a 19-slot array
 * with the root in slot 0, and the private constructor casts each slot to the type the parent
 * expects, in the parent's parameter order. The page binds no variables, so invalidateAll,
 * hasPendingBindings and executeBindings only set, test and clear a single dirty bit.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorvira.alyac.R;

public class ImageFilterSelectBindingImpl extends PageImageFilterSelectBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers must stay unique and below 19, the array size passed to mapBindings, so
        // adding a view means raising that size too.
        sViewsWithIds.put(R.id.layout_custom_header_bar, 1);
        sViewsWithIds.put(R.id.layout_checkboxes, 2);
        sViewsWithIds.put(R.id.text_view_important_selected_count, 3);
        sViewsWithIds.put(R.id.text_view_important_total_count, 4);
        sViewsWithIds.put(R.id.btn_important_select_or_clear, 5);
        sViewsWithIds.put(R.id.recycler_view_important, 6);
        sViewsWithIds.put(R.id.text_view_keyword_title, 7);
        sViewsWithIds.put(R.id.text_view_keyword, 8);
        sViewsWithIds.put(R.id.btn_keyword_select_or_clear, 9);
        sViewsWithIds.put(R.id.layout_keyword_info, 10);
        sViewsWithIds.put(R.id.text_view_keyword_selected, 11);
        sViewsWithIds.put(R.id.btn_clear_keyword, 12);
        sViewsWithIds.put(R.id.text_view_default_selected_count, 13);
        sViewsWithIds.put(R.id.text_view_default_total_count, 14);
        sViewsWithIds.put(R.id.btn_default_select_or_clear, 15);
        sViewsWithIds.put(R.id.recycler_view_default, 16);
        sViewsWithIds.put(R.id.text_view_clear, 17);
        sViewsWithIds.put(R.id.btn_apply, 18);
    }

    public ImageFilterSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the 18 mapped child views plus the root in slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }
    private ImageFilterSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: btnApply comes first
        // but sits in slot 18, and the header bar is slot 1 but the seventh argument.
        super(bindingComponent, root
            , (com.dorvira.alyac.ui.custom_views.PrimaryProcessButton) bindings[18]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomHeaderBarLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // The root's lookup tag was cleared just above and is now replaced with this binding, so
        // the root maps back to this object.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The same lock guards hasPendingBindings and executeBindings, so a flag check never sees
        // a half-written value.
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
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        // Only clears the flag; no view is updated, since there are no bound expressions.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
