/*
 * Concrete data binding for a detail screen's layout. The public constructor walks the inflated
 * view tree once with mapBindings and collects the root plus fifteen id-tagged views into a
 * sixteen-slot array. The private constructor casts each slot to its widget type and hands the
 * views to the parent class. The layout has no variables, so change tracking is a single dirty
 * flag: construction and invalidateAll set it, executeBindings clears it, and hasPendingBindings
 * reports it, always under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvira.alyac.R;
import com.dorvira.alyac.advertisement.v2.view.DisplayAdLayout;
import com.dorvira.alyac.ui.custom_views.ButtonTypefaceTextView;
import com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomHeaderBarLayout;

public class AppDetailBinding extends DraleNoDetailBinding {

    // Maps view ids to their index in the bindings array
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.layout_custom_header_bar, 1);
        VIEW_IDS.put(R.id.layout_info_body, 2);
        VIEW_IDS.put(R.id.image_view_danger_level, 3);
        VIEW_IDS.put(R.id.text_view_danger_level, 4);
        VIEW_IDS.put(R.id.text_view_title, 5);
        VIEW_IDS.put(R.id.text_view_summary, 6);
        VIEW_IDS.put(R.id.image_view_icon, 7);
        VIEW_IDS.put(R.id.text_view_app_label, 8);
        VIEW_IDS.put(R.id.text_view_installed_date, 9);
        // Slot 10 is keyed by an id taken from a library's R class rather than the app's own R
        // class.
        VIEW_IDS.put(com.igaworks.ssp.R.id.recycler_view, 10);
        VIEW_IDS.put(R.id.layout_btn_area, 11);
        VIEW_IDS.put(R.id.button_execute, 12);
        VIEW_IDS.put(R.id.button_delete, 13);
        VIEW_IDS.put(R.id.progress_bar_fishing_app, 14);
        VIEW_IDS.put(R.id.display_advertisement_layout, 15);
    }

    /**
     * Starts with every bit set (-1), but the constructor's invalidateAll call replaces it with 1
     * before any binding pass runs.
     */
    public long dirtyFlags = -1;

    public AppDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array length 16 is the root at index 0 plus the fifteen mapped ids 1 to 15; an index of
        // 16 or more in VIEW_IDS would not fit this array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, VIEW_IDS));
    }

    private AppDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not slot order; for example,
        // slot 13 comes before slot 12. A slot given the wrong type throws ClassCastException
        // here, and a swapped index of the same type silently lands in the wrong field.
        super(bindingComponent, root,
                (ButtonTypefaceTextView) bindings[13],
                (ButtonTypefaceTextView) bindings[12],
                (DisplayAdLayout) bindings[15],
                (ImageView) bindings[3],
                (ImageView) bindings[7],
                (LinearLayout) bindings[11],
                (CustomHeaderBarLayout) bindings[1],
                (LinearLayout) bindings[2],
                (ProgressBar) bindings[14],
                (RecyclerView) bindings[10],
                (TextView) bindings[8],
                (TextView) bindings[4],
                (TextView) bindings[9],
                (TextView) bindings[6],
                (TextView) bindings[5]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The plain tag on the root (slot 0) is cleared first, and the binding is then attached to
        // the root so that later lookups on that view return this instance.
        setRootTag(root);

        // Marks the binding dirty and schedules a pass, so hasPendingBindings stays true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only bit this binding ever sets, because there are no variables to track
            // separately.
            dirtyFlags = 0x1L;
        }
        // Called after the lock is released; it schedules executeBindings rather than writing any
        // views itself.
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
        // The layout declares no variables, so every id gets true and the value is ignored.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched here, so a field change never marks the binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There are no expressions to write into views, so resetting the flag is the whole
            // pass; afterwards hasPendingBindings returns false.
            dirtyFlags = 0L;
            return;
        }
    }

}
