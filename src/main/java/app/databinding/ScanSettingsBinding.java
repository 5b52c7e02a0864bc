/*
 * Concrete data binding for a scan-settings page with a period radio group, two selectable
 * recycler lists, keyword entry controls, a premium bubble and a start button. The public
 * constructor maps the root ConstraintLayout and twenty-three id-tagged views into a
 * twenty-four-slot array once. The private constructor casts the slots and passes them to the
 * parent in the parent's parameter order. No variables or observable fields are bound, so the
 * binding pass only clears a single dirty flag guarded by the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvira.alyac.R;
import com.dorvira.alyac.advertisement.v2.view.DisplayAdLayout;
import com.dorvira.alyac.ui.custom_views.PrimaryProcessButton;
import com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomBubbleViewGradient;
import com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomHeaderBarLayout;

public class ScanSettingsBinding extends VallaVikPrepareBinding {

    // Maps view ids to their index in the bindings array
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.layout_custom_header_bar, 1);
        VIEW_IDS.put(R.id.group_scan_period, 2);
        // Slots 3 to 6 hold the four radio buttons inside the group at slot 2.
        VIEW_IDS.put(R.id.radio_period_all, 3);
        VIEW_IDS.put(R.id.radio_period_30_days, 4);
        VIEW_IDS.put(R.id.radio_period_90_days, 5);
        VIEW_IDS.put(R.id.radio_period_180_days, 6);
        VIEW_IDS.put(R.id.display_ad_layout, 7);
        VIEW_IDS.put(R.id.btn_important_select_or_clear, 8);
        VIEW_IDS.put(R.id.recycler_view_important, 9);
        VIEW_IDS.put(R.id.layout_edit_text_keyword, 10);
        VIEW_IDS.put(R.id.edit_keyword, 11);
        VIEW_IDS.put(R.id.text_view_keyword_length, 12);
        VIEW_IDS.put(R.id.btn_keyword_add, 13);
        VIEW_IDS.put(R.id.layout_keyword_info, 14);
        VIEW_IDS.put(R.id.text_view_keyword, 15);
        VIEW_IDS.put(R.id.btn_clear_keyword, 16);
        VIEW_IDS.put(R.id.btn_default_select_or_clear, 17);
        VIEW_IDS.put(R.id.recycler_view_default, 18);
        VIEW_IDS.put(R.id.view_bottom_gradient, 19);
        VIEW_IDS.put(R.id.btn_clear_all, 20);
        VIEW_IDS.put(R.id.bubble_premium, 21);
        VIEW_IDS.put(R.id.btn_start_scan, 22);
        VIEW_IDS.put(R.id.layout_mlkit_loading, 23);
    }

    public long dirtyFlags = -1;

    public ScanSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 slots are the root at index 0 plus the twenty-three ids; adding an id to VIEW_IDS
        // also requires raising this count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, null, VIEW_IDS));
    }

    private ScanSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the parent's parameters. The first argument is slot 20, and the four radio
        // buttons arrive as slots 6, 4, 5, 3, which are the 180-day, 30-day, 90-day and
        // all-periods entries. Reordering this list moves views into the wrong parent fields, and
        // a type mismatch throws ClassCastException.
        super(bindingComponent, root,
                (TextView) bindings[20],
                (ImageView) bindings[16],
                (TextView) bindings[17],
                (TextView) bindings[8],
                (TextView) bindings[13],
                (PrimaryProcessButton) bindings[22],
                (CustomBubbleViewGradient) bindings[21],
                (DisplayAdLayout) bindings[7],
                (EditText) bindings[11],
                (RadioGroup) bindings[2],
                (CustomHeaderBarLayout) bindings[1],
                (LinearLayout) bindings[10],
                (LinearLayout) bindings[14],
                (FrameLayout) bindings[23],
                (RadioButton) bindings[6],
                (RadioButton) bindings[4],
                (RadioButton) bindings[5],
                (RadioButton) bindings[3],
                (RecyclerView) bindings[18],
                (RecyclerView) bindings[9],
                (TextView) bindings[15],
                (TextView) bindings[12],
                (View) bindings[19]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The root's plain tag is cleared before the binding itself is attached to the root.
        setRootTag(root);

        // A new instance always starts dirty, with a pass already requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 1 is used, so the value is either 1 (pending) or 0 (done).
            dirtyFlags = 0x1L;
        }
        // Runs outside the synchronized block, so the lock is not held while the pass is
        // scheduled.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the initial -1 if read before invalidateAll, counts as
            // pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so true is returned for every id and the value is dropped.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never causes a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view expressions exist, so the pass amounts to marking the binding clean.
            dirtyFlags = 0L;
            return;
        }
    }

}
