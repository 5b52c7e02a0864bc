/*
 * Concrete data binding for a Wi-Fi detail layout with a header bar, a signal icon, SSID and grade
 * texts, info and history lists, an empty-history text and an ad view. mapBindings gathers the
 * root LinearLayout and nine id-tagged views into a ten-slot array. The private constructor casts
 * them in the parent's parameter order. A single dirty flag, touched only under the instance lock,
 * tracks the binding pass, which has nothing to write.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvira.alyac.R;
import com.dorvira.alyac.advertisement.v2.view.DisplayAdLayout;
import com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomHeaderBarLayout;

public class WifiDetailDialogBinding extends WifiDetailGuideBinding {

    // Maps view ids to their index in the bindings array
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.layout_custom_header_bar, 1);
        VIEW_IDS.put(R.id.image_view_wifi_signal_icon, 2);
        VIEW_IDS.put(R.id.text_view_wifi_detail_dialog_ssid, 3);
        VIEW_IDS.put(R.id.text_view_wifi_detail_grade_title, 4);
        VIEW_IDS.put(R.id.text_view_wifi_detail_grade, 5);
        VIEW_IDS.put(R.id.recycler_view_wifi_detail_dialog_info, 6);
        // Slot 7 is the text shown when there is no history, next to the history list at slot 8.
        VIEW_IDS.put(R.id.text_view_wifi_no_history, 7);
        VIEW_IDS.put(R.id.recycler_view_wifi_detail_dialog_history, 8);
        VIEW_IDS.put(R.id.display_ad_layout, 9);
    }

    public long dirtyFlags = -1;

    public WifiDetailDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots are the root at index 0 plus the nine mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, VIEW_IDS));
    }

    private WifiDetailDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent expects the ad view first, so slot 9 leads. The two lists are passed as slots
        // 8 and 6, history before info, so swapping them would put each list in the other's field.
        super(bindingComponent, root,
                (DisplayAdLayout) bindings[9],
                (ImageView) bindings[2],
                (CustomHeaderBarLayout) bindings[1],
                (RecyclerView) bindings[8],
                (RecyclerView) bindings[6],
                (TextView) bindings[3],
                (TextView) bindings[5],
                (TextView) bindings[4],
                (TextView) bindings[7]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Clears the root's plain tag, then attaches this binding to the root view.
        setRootTag(root);

        // Every new instance starts dirty, with a pass requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single bit this binding uses before requesting a pass.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id; there are no variables for the value to go into.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so no field change triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Resetting the flag to 0 is the whole pass, after which hasPendingBindings returns
            // false.
            dirtyFlags = 0L;
            return;
        }
    }

}
