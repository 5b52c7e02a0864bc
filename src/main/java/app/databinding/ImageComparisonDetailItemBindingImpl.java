/*
 * Binds one page of the image comparison detail list: a PhotoView showing an image and a
 * CheckableImageView showing whether that image is checked. The model, position and view model
 * variables each set their own dirty bit and request a rebind. executeBindings redraws the check
 * state and image only when the model bit or the full-rebind bit is set, and attaches the click
 * callback only on a full rebind. A tap on the check box reaches _internalCallbackOnClick through
 * mCallback1, which asks the view model to select the stored position.
 */
package app.databinding;

import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import callback.ClickCallback;
import callback.ClickCallbackHandler;
import app.imagecompare5.CheckableMediaStoreImage;
import app.imagecompare6.ImageCleanViewModel;
import app.glide.ImageViewBindingsKt;

import com.dorvira.alyac.ui.custom_views.CheckableImageView;
import com.github.chrisbanes.photoview.PhotoView;

public class ImageComparisonDetailItemBindingImpl extends ListItemImageComparisonDetailPageBinding implements ClickCallbackHandler {

    // views
    public final PhotoView photoView;
    // listeners
    public final ClickCallback mCallback1;

    public ImageComparisonDetailItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No id table is passed, so all three slots come from binding tags in the layout: slot 0
        // is the root, slot 1 the photo view and slot 2 the check box.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private ImageComparisonDetailItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (CheckableImageView) bindings[2]
            );
        this.imageViewCheckBox.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The photo view is not a base-class field, so this subclass keeps it itself.
        this.photoView = (PhotoView) bindings[1];
        this.photoView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickCallback(this, 1);
        // The callback must already exist at this point, because the first pass attaches it to the
        // check box.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit, and it is the only bit that reattaches the click
                // listener.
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
        // Ids 4, 5 and 6 match the ids the setters pass to notifyPropertyChanged; any other id is
        // rejected by returning false.
        if (4 == variableId) {
            setModel((CheckableMediaStoreImage) variable);
        }
        else if (5 == variableId) {
            setPosition((Integer) variable);
        }
        else if (6 == variableId) {
            setViewModel((ImageCleanViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable CheckableMediaStoreImage Model) {
        // Sets bit 0x1, which lies inside mask 0x9, so the next pass rereads the checked state and
        // image.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 4 changed, before the rebind is scheduled.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable Integer Position) {
        // Bit 0x2 is outside both masks used in executeBindings, so a new position changes nothing
        // on screen; it is only read when the check box is clicked.
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ImageCleanViewModel ViewModel) {
        // Like the position, bit 0x4 triggers no view update; the view model is read at click
        // time.
        this.mViewModel = ViewModel;
        synchronized(this) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, then works on the copy. A setter that
            // runs during the pass therefore sets a fresh bit for the next pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CheckableMediaStoreImage model = mModel;
        boolean modelChecked = false;
        Uri modelContentUri = null;
        // 0x9 is model (0x1) plus full rebind (0x8). Example: after setModel alone the flags are
        // 0x1; 0x1 & 0x9 = 0x1, so the views refresh, while 0x1 & 0x8 = 0 leaves the listener
        // alone.
        if ((dirtyFlags & 0x9L) != 0) {
                // With a null model, the check box is set unchecked and a null Uri is handed to
                // the image loader.
                if (model != null) {
                    // read model.checked
                    modelChecked = model.isChecked();
                    // read model.contentUri
                    modelContentUri = model.getContentUri();
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.imageViewCheckBox.setChecked(modelChecked);
            ImageViewBindingsKt.glideLoadFitCenter(this.photoView, modelContentUri);
        }
        // Set only on a full rebind, since the same callback object serves for the life of the
        // binding.
        if ((dirtyFlags & 0x8L) != 0) {
            this.imageViewCheckBox.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View view) {
        // localize variables for thread safety
        // viewModel
        ImageCleanViewModel viewModel = mViewModel;
        // position
        Integer position = mPosition;

        // viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        // Only the view model is checked for null; the position is passed exactly as stored.
        if (viewModelJavaLangObjectNull) {
            viewModel.select(position);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): position
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
