/*
 * Binds a list screen through the data binding library: a header bar, a total text, a recycler
 * view and an add button under a LinearLayout root. The constructor locates the views once and
 * gives them to the base class. No variables or expressions exist, so the dirty-flag methods only
 * track whether the first pass is still pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.custom_views.PrimaryProcessButton;
import com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomHeaderBarLayout;

public class ProcessListBinding extends StoryGroupingBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags;

    static {

        // Each id maps to its slot in the bindings array. Slot 0, the root, is found without an id
        // entry, and the size of 5 passed to mapBindings must exceed the highest slot.
        sViewsWithIds.put(R.id.layout_custom_header_bar, 1);
        sViewsWithIds.put(R.id.total_txt, 2);
        // This id comes from a library's R class rather than the app's, so the recycler in the
        // layout must carry that same id.
        sViewsWithIds.put(com.igaworks.ssp.R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.btn_add, 4);
    }

    public ProcessListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private ProcessListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot numbers above; for example, slot 4 is the add button. A view
        // of another type at that id raises ClassCastException.
        super(bindingComponent, root, (PrimaryProcessButton) bindings[4], (CustomHeaderBarLayout) bindings[1], (RecyclerView) bindings[3], (TextView) bindings[2]);
        mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag. It keeps hasPendingBindings true until executeBindings clears
            // it.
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
        // Stores nothing and reports every id as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change asks for a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        // No view depends on data, so a pass only clears the flag.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
