/*
 * Binds one row of the image group list, whose root ConstraintLayout calls
 * ImageCleanViewModel.showGroupImagesById with the row's id when clicked. The constructor maps six
 * views by slot, creates the click callback and calls invalidateAll. The full-rebind bit that
 * invalidateAll sets lets the first executeBindings pass install that callback as the root's
 * listener. setId, setViewModel and setModel store values that the click handler reads when a
 * click happens, and setVariable routes the three variable ids to them. The dirty flags shared
 * between the setters and the binding pass are read and written only while holding this instance's
 * lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvira.alyac.R;
import app.imagecompare5.MediaStoreImageGroup;
import app.imagecompare6.ImageCleanViewModel;

public class ImageGroupItemBinding extends ListItemImageComparisonGroupListBinding implements callback.ClickCallbackHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array from mapBindings: slot 0 is the root, and slots 1 to 5
     * hold the five views with ids.
     */
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout mboundView0;
    public final callback.ClickCallback mboundView01;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_detail, 1);
        sViewsWithIds.put(R.id.image_detail_frame, 2);
        sViewsWithIds.put(R.id.text_view_group_list_count, 3);
        sViewsWithIds.put(R.id.text_view_date, 4);
        sViewsWithIds.put(R.id.text_view_size, 5);
    }

    public ImageGroupItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the slot count: the root plus the five id entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ImageGroupItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at that slot, or construction throws
        // ClassCastException.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag once mapping has read it; setRootTag then records this binding on
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This must exist before the first executeBindings() pass. That pass installs it as the root's click
        // listener, and creating it later would install null.
        mboundView01 = new callback.ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True for any set bit, including 0x2 and 0x4, even though executeBindings acts only
            // on 0x8.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit. It is the only bit that makes executeBindings() set the click
                // listener.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes by variable id: 4 to setModel, 1 to setId, 6 to setViewModel. Any other id
        // returns false and stores nothing, and a value of the wrong type throws
        // ClassCastException at the cast.
        boolean variableSet = true;
            if (4 == variableId) {
                setModel((MediaStoreImageGroup) variable);
            }
            else if (1 == variableId) {
                setId((java.lang.Integer) variable);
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
    public void setId(@Nullable Integer Id) {
        // Sets 0x2 and notifies property 1, but executeBindings() only acts on 0x8. The new id matters because
        // the click reads mId.
        this.mId = Id;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }
    @Override
    public void setModel(@Nullable MediaStoreImageGroup Model) {
        // The model is stored without a dirty bit or notification, and executeBindings() never reads it.
        this.mModel = Model;
    }
    @Override
    public void setViewModel(@Nullable ImageCleanViewModel ViewModel) {
        // The click handler reads this field when it fires, so the new view model is used from the
        // next click on, whether or not a rebind has run.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing in one locked step means a setter that runs during this pass adds
        // its bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: right after construction the flags are 0x8, so the listener is set; after only
        // setId they are 0x2, so the pass clears them and changes nothing.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView0.setOnClickListener(mboundView01);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both values are read at click time. With a null view model the click does nothing; a
        // null id is passed on as is.
        java.lang.Integer id = mId;
        ImageCleanViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.showGroupImagesById((id));
        }
    }
    // Bits: 0x2 id, 0x4 view model, 0x8 full rebind.
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
