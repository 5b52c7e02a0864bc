/*
 * Concrete binding for the image comparison detail screen, whose only dynamic behaviour is one
 * click listener. The constructor maps twelve views by id, plus slots 0 and 1, which have no id
 * entry, and passes them to ImageComparisonListBinding. It then creates a ClickCallback built with
 * this handler and source id 1, and invalidates. The first executeBindings attaches that listener
 * to layoutBottomView; a click reads the current view model and asks it to show the delete dialog.
 * setViewModel only stores the model and marks it dirty, because the click handler looks the model
 * up at click time rather than caching it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.imagecompare6.ImageCleanViewModel;

import com.dorvira.alyac.R;

import callback.ClickCallback;
import callback.ClickCallbackHandler;

public class ImageComparisonDetailBinding extends ImageComparisonListBinding implements ClickCallbackHandler {

    public static final SparseIntArray sViewIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    /**
     * Created once in the constructor and reused on every rebind. The 1 is a source id that
     * _internalCallbackOnClick never reads, since this binding has just one listener.
     */
    public final ClickCallback mClickListener;
    static {
        sViewIds.put(R.id.layout_custom_header_bar, 2);
        sViewIds.put(R.id.ll_f_image_comparison_list, 3);
        sViewIds.put(R.id.image_detail_frame, 4);
        sViewIds.put(R.id.image_view_ai_image, 5);
        sViewIds.put(R.id.image_view_check_box, 6);
        sViewIds.put(R.id.background_sns_file_view_bottom, 7);
        sViewIds.put(R.id.lottie_ai_view, 8);
        sViewIds.put(R.id.linear_layout_ai_image_sub, 9);
        sViewIds.put(R.id.check_box_select_all, 10);
        sViewIds.put(R.id.text_view_selection_count, 11);
        sViewIds.put(R.id.recycler_view_comparison_detail, 12);
        sViewIds.put(R.id.display_ad_layout, 13);
    }

    public ImageComparisonDetailBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses 14 slots: indexes 2 to 13 come from sViewIds, 0 is the root ConstraintLayout, and 1
        // has no entry in the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewIds));
    }
    private ImageComparisonDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.view.View) bindings[7]
            , (com.dorvira.alyac.ui.custom_views.CheckableImageView) bindings[10]
            , (com.dorvira.alyac.advertisement.v2.view.DisplayAdLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (com.dorvira.alyac.ui.custom_views.CheckableImageView) bindings[6]
            , (com.dorvira.alyac.ui.custom_views.PrimaryProcessButton) bindings[1]
            , (com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomHeaderBarLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[11]
            );
        this.layoutBottomView.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // listeners
        mClickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        this.mViewModel = ViewModel;
        synchronized(this) {
                // Sets bit 0x1, which executeBindings never tests, so a new view model triggers no
                // view update; it only takes effect on the next click.
                mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the 0x2 bit set by invalidateAll attaches the listener. Example: after construction
        // the flags are 0x2, so the first pass attaches it. A later setViewModel leaves 0x1, and
        // 0x1 & 0x2 is 0, so nothing is redone.
        if ((dirtyFlags & 0x2L) != 0) {
            this.layoutBottomView.setOnClickListener(mClickListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        ImageCleanViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // With no view model set yet, the click is ignored instead of throwing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.showDeleteDialog();
        }
    }

}
