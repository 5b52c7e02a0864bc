/*
 * Concrete data binding for a summary row with a guide section beneath it. mapBindings collects
 * the root LinearLayout and sixteen id-tagged views into a seventeen-slot array. The private
 * constructor casts the slots and passes them to the parent in the parent's parameter order, not
 * in slot order. No variables or observable fields exist, so the only state is a dirty flag:
 * construction and invalidateAll set it and executeBindings clears it, each under the instance
 * lock.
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

import com.dorvira.alyac.R;

public class DetectSummaryBinding extends DetectedCategoryInfoBinding {

    // Maps view ids to their index in the bindings array
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.layout_main, 1);
        VIEW_IDS.put(R.id.image_view_icon, 2);
        VIEW_IDS.put(R.id.text_view_title, 3);
        VIEW_IDS.put(R.id.text_view_count, 4);
        VIEW_IDS.put(R.id.text_view_detect_suffix, 5);
        VIEW_IDS.put(R.id.text_view_level_danger, 6);
        VIEW_IDS.put(R.id.text_view_level_normal, 7);
        VIEW_IDS.put(R.id.text_view_level_low, 8);
        VIEW_IDS.put(R.id.image_view_arrow, 9);
        VIEW_IDS.put(R.id.layout_guide, 10);
        VIEW_IDS.put(R.id.text_view_guide, 11);
        VIEW_IDS.put(R.id.text_view_sub_guide_title_1, 12);
        VIEW_IDS.put(R.id.text_view_sub_guide_1, 13);
        VIEW_IDS.put(R.id.text_view_sub_guide_title_2, 14);
        VIEW_IDS.put(R.id.text_view_sub_guide_2, 15);
        // The divider is mapped as a plain View, so it is cast only to View below.
        VIEW_IDS.put(R.id.view_divider, 16);
    }

    public long dirtyFlags = -1;

    public DetectSummaryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots are the root at index 0 plus the sixteen ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, VIEW_IDS));
    }

    private DetectSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, slot 9 (the arrow image) is passed before slot 2 (the icon image), matching
        // the parent's parameters. Changing an id's slot means updating both VIEW_IDS and this
        // list.
        super(bindingComponent, root,
                (ImageView) bindings[9],
                (ImageView) bindings[2],
                (LinearLayout) bindings[10],
                (LinearLayout) bindings[1],
                (TextView) bindings[4],
                (TextView) bindings[5],
                (TextView) bindings[11],
                (TextView) bindings[6],
                (TextView) bindings[8],
                (TextView) bindings[7],
                (TextView) bindings[13],
                (TextView) bindings[15],
                (TextView) bindings[12],
                (TextView) bindings[14],
                (TextView) bindings[3],
                (View) bindings[16]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Clears the root's plain tag, then attaches this binding to the root so lookups on that
        // view find it.
        setRootTag(root);

        // Leaves the binding dirty with a pass requested, as every new instance starts out.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Written under the lock so that hasPendingBindings on another thread sees either the
            // old value or 1.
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
        // Returns true whatever the id, since there is no variable to store the value in.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The pass has nothing to bind, so it only resets the flag to 0.
            dirtyFlags = 0L;
            return;
        }
    }

}
