package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvira.alyac.R;
import app.imagecompare6.ImageCleanViewModel;

/**
 * Binding for the image comparison detail page. The only variable it accepts is id 6, the view
 * model. Any other id makes setVariable return false.
 */
public class FragmentPageImageComparisonDetailBindingImpl extends FragmentPageImageComparisonDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each key is a view id and each value its slot in the bindings array. Slot 0 is the root,
        // so mapped views start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_pager_detail, 1);
        sViewsWithIds.put(R.id.recycler_view_bottom_viewer, 2);
        sViewsWithIds.put(R.id.image_view_center_detail, 3);
        sViewsWithIds.put(R.id.view_status_bar, 4);
        sViewsWithIds.put(R.id.view_action_bar, 5);
        sViewsWithIds.put(R.id.image_view_back_btn, 6);
        sViewsWithIds.put(R.id.text_view_title, 7);
        sViewsWithIds.put(R.id.image_view_ai_recommend_icon, 8);
    }

    public FragmentPageImageComparisonDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 9 is the highest slot (8) plus one. Adding a view means adding its slot here
        // and raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentPageImageComparisonDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass field order, not slot order. Each cast must match the
        // view actually at that slot.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[5]
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            , (android.view.View) bindings[4]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // This pass only clears the flags. It pushes no value into any view.
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value keeps hasPendingBindings true until the next executeBindings() pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (6 == variableId) {
                setViewModel((ImageCleanViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ImageCleanViewModel ViewModel) {
        // Stores the view model without setting a dirty bit or notifying. Assigning it does not
        // schedule a pass.
        this.mViewModel = ViewModel;
    }

    /**
     * Starts with every bit set, so bindings count as pending until the first executeBindings() pass.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
