/*
 * Binds one image row. The constructor maps five view slots, creates two click callbacks and
 * schedules a first bind. The model, position and view model setters store their value, set a
 * dirty bit and request a rebind. executeBindings then applies the model's checked state and
 * content URI to the check box, thumbnail and overlay. Clicks return through
 * _internalCallbackOnClick, which reads the current view model and position at click time and
 * calls the view model with the position plus one.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import callback.ClickCallback;
import callback.ClickCallbackHandler;

import com.dorvira.alyac.R;

public class ListItemImageComparisonBindingImpl extends ListItemImageComparisonBinding implements ClickCallbackHandler {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 4 is found by view id; slots 0 to 3 are found through binding tags in the layout.
        sViewsWithIds.put(R.id.image_detail_frame, 4);
    }
    /**
     * Overlay view whose visibility follows the model's checked state.
     */
    @NonNull
    public final View mboundView3;
    /**
     * Created once in the constructor and attached only when the 0x8 bit is dirty.
     */
    public final ClickCallback mCheckboxClickListener;
    public final ClickCallback mComparisonClickListener;

    public ListItemImageComparisonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 root ConstraintLayout, 1 thumbnail, 2 check box, 3 overlay, 4 detail
        // frame.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ListItemImageComparisonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the base constructor's parameter order (frame, check box,
        // thumbnail), not slot order.
        super(bindingComponent, root
            , (android.widget.FrameLayout) bindings[4]
            , (com.dorvira.alyac.ui.custom_views.CheckableImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        // Clears the binding tags on the tagged views once mapping is done.
        this.imageViewCheckBox.setTag(null);
        this.imageViewComparison.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView3 = (View) bindings[3];
        this.mboundView3.setTag(null);
        // Stores this binding on the root so a lookup by view returns this instance.
        setRootTag(root);
        // Source ids 2 and 1 match the cases in _internalCallbackOnClick: 2 for the check box, 1
        // for the thumbnail.
        mCheckboxClickListener = new ClickCallback(this, 2);
        mComparisonClickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the 0x8 bit is set, but it is in both masks that executeBindings tests, so
                // the model views and the listeners are refreshed.
                mDirtyFlags = 0x8L;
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
        // Ids 4, 5 and 6 match the values the setters pass to notifyPropertyChanged; any other id
        // returns false.
        if (4 == variableId) {
            setModel((app.imagecompare5.CheckableMediaStoreImage) variable);
        }
        else if (5 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (6 == variableId) {
            setViewModel((app.imagecompare6.ImageCleanViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable app.imagecompare5.CheckableMediaStoreImage Model) {
        this.mModel = Model;
        synchronized(this) {
            // Marks only the model bit, which makes executeBindings refresh the check box,
            // thumbnail and overlay.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // The position bit alone triggers no view update, because position is read only when a
            // click arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable app.imagecompare6.ImageCleanViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The view model bit alone also triggers no view update; the view model is read only
            // when a click arrives.
            mDirtyFlags |= 0x4L;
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
        // The flags are copied and zeroed under the lock, so a setter called while views are being
        // updated sets a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.imagecompare5.CheckableMediaStoreImage model = mModel;
        boolean modelIsChecked = false;
        android.net.Uri modelContentUri = null;
        int modelIsCheckedViewVisibleViewGone = 0;

        // 0x9 is the model bit 0x1 plus the initial bit 0x8. For example, flags 0x4 alone skip
        // this block, while 0x8 or 0x1 enter it.
        if ((dirtyFlags & 0x9L) != 0) {
                // With a null model, checked stays false and the URI stays null, so the check box
                // is cleared and the overlay hidden.
                if (model != null) {
                    modelIsChecked = model.isChecked();
                    modelContentUri = model.getContentUri();
                }

                if((dirtyFlags & 0x9L) != 0) {
                    if(modelIsChecked) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // the overlay is shown only for checked images
                modelIsCheckedViewVisibleViewGone = ((modelIsChecked) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // For a checked model, the check box is checked and the overlay becomes VISIBLE;
            // otherwise it is GONE.
            this.imageViewCheckBox.setChecked(modelIsChecked);
            // The URI, possibly null, goes to loadThumbnail for the thumbnail view.
            app.glide.ImageViewBindingsKt.loadThumbnail(this.imageViewComparison, modelContentUri);
            this.mboundView3.setVisibility(modelIsCheckedViewVisibleViewGone);
        }
        // The listener objects never change, so they are attached only on the initial or full
        // rebind.
        if ((dirtyFlags & 0x8L) != 0) {
            this.imageViewCheckBox.setOnClickListener(mCheckboxClickListener);
            this.imageViewComparison.setOnClickListener(mComparisonClickListener);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The fields are read at click time, so a row rebound to a new position reports the new
        // value.
        app.imagecompare6.ImageCleanViewModel viewModel = mViewModel;
        java.lang.Integer position = mPosition;

        switch(sourceId) {
            // Check box click. For example, position 0 calls select(1); with a null view model
            // nothing happens.
            case 2: {
                app.imagecompare6.ImageCleanViewModel viewModelSelectPositionPlus1 = null;
                if (viewModel != null) {
                    // viewModel.select
                    int positionPlus1 = position.intValue();
                    viewModelSelectPositionPlus1 = viewModel;
                    java.lang.Integer position1 = (positionPlus1)+(1);
                    viewModelSelectPositionPlus1.select(position1.intValue());
                }
                break;
            }
            // Thumbnail click: position 3 calls showDetailImage(4); with a null view model the
            // click is ignored.
            case 1: {
                app.imagecompare6.ImageCleanViewModel viewModelShowDetailImagePositionPlus1 = null;
                if (viewModel != null) {
                    // viewModel.showDetailImage
                    int positionPlus1 = position.intValue();
                    viewModelShowDetailImagePositionPlus1 = viewModel;
                    java.lang.Integer position1 = (positionPlus1)+(1);
                    viewModelShowDetailImagePositionPlus1.showDetailImage(position1.intValue());
                }
                break;
            }
        }
    }
    // dirty flag bits: 0x1 model, 0x2 position, 0x4 viewModel, 0x8 initial bind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
