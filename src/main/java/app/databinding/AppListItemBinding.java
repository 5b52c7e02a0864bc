/*
 * Binds one whitelist row. The icon and label come from a WhiteListItem, and the flip toggle is
 * wired to both the item and the view model. The type text is shown only while the view model's
 * viewMode LiveData holds EXCLUSION. The setters and the LiveData callback only raise bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits, then
 * updates only the views whose inputs changed, writing through the mItem and mViewModel fields
 * kept by the base class.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import eu.davidea.flipview.FlipView;

import app.brirazo.SelvezaBindingAdapters;
import app.whitelist.WhiteListItem;
import selveza.SelvezaWhiteListViewModel;
import selveza.SelvezaWhiteListViewModel.ExclusionMode;

public class AppListItemBinding extends SelvezaWhitelistItemBinding {
    /**
     * Bit 0x1 marks a viewMode value change, 0x2 the item, 0x4 the view model and 0x8 a full
     * refresh. It is read and written under the instance lock. The -1 start value is replaced by
     * invalidateAll in the constructor.
     */
    public long mDirtyFlags = -1L;

    public AppListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root LinearLayout and 1 to 4 are the icon, label, type text and
        // flip view. With no id table, every slot is found through the layout's tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    // Receives the views mapped once by the public constructor.
    private AppListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (FlipView) bindings[4], (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        flipViewToggle.setTag(null);
        imageViewIcon.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        textViewAppLabel.setTag(null);
        textViewType.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Raising only 0x8 is enough, because every mask tested in executeBindings contains
            // it, so the next pass fills every view.
            mDirtyFlags = 0x8L;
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
        boolean variableSet = true;
        // Ids 3 and 6 are the item and viewModel variables, the same ids the setters pass to
        // notifyPropertyChanged. Any other id returns false to show it was not taken.
        if (3 == variableId) {
            setItem((WhiteListItem) variable);
        } else if (6 == variableId) {
            setViewModel((SelvezaWhiteListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the viewMode LiveData registered in executeBindings; no other slot exists,
            // matching the single slot reserved by the base constructor.
            case 0
                :
                    return onChangeViewModelViewMode((LiveData<ExclusionMode>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelViewMode(LiveData<ExclusionMode> ViewModelViewMode,
            int fieldId) {
        // A value change raises 0x1, which only the 0xd mask contains, so just the type text's
        // visibility is recomputed.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable WhiteListItem Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable SelvezaWhiteListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and zeroed in one locked step, so a change arriving while views are
        // being set raises fresh bits and causes another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WhiteListItem item = mItem;
        SelvezaWhiteListViewModel viewModel = mViewModel;
        String itemLabel = null;
        ExclusionMode viewModelViewModeGetValue = null;
        boolean viewModelViewModeExclusionModeEXCLUSION = false;
        LiveData<ExclusionMode> viewModelViewMode = null;
        int viewModelViewModeViewVISIBLEViewModeViewGONE = 0;

        if ((dirtyFlags & 0xfL) != 0) {

            // Example: setViewModel alone gives 0x4. The 0xd mask matches, so viewMode is
            // registered again and the visibility recomputed. The 0xe mask also matches, so the
            // flip click is rebound. The 0xa mask does not match, so the icon and label stay as
            // they are.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.viewMode
                    viewModelViewMode = viewModel.getViewMode();
                }
                // Registering on every pass moves the observer to the current view model's
                // LiveData, so a replaced view model's viewMode drives later callbacks.
                updateLiveDataRegistration(0, viewModelViewMode);

                // A null view model, a null LiveData or a null value all compare unequal to
                // EXCLUSION, which leaves the type text GONE.
                if (viewModelViewMode != null) {
                    // read viewModel.viewMode.getValue()
                    viewModelViewModeGetValue = viewModelViewMode.getValue();
                }

                    // read viewModel.viewMode.getValue() == ExclusionMode.EXCLUSION
                    viewModelViewModeExclusionModeEXCLUSION = (viewModelViewModeGetValue) == (ExclusionMode.EXCLUSION);
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelViewModeExclusionModeEXCLUSION) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read viewModel.viewMode.getValue() == ExclusionMode.EXCLUSION ? View.VISIBLE : View.GONE
                    viewModelViewModeViewVISIBLEViewModeViewGONE = ((viewModelViewModeExclusionModeEXCLUSION) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // The 0xa test alone decides this, since 0xa lies within 0xe. The label is read only on an
        // item change or a full refresh, and a null item sets the text to null.
        if ((dirtyFlags & 0xeL) != 0 && (dirtyFlags & 0xaL) != 0) {

                if (item != null) {
                    // read item.label
                    itemLabel = item.getLabel();
                }
        }

        if ((dirtyFlags & 0xeL) != 0) {

                // This is rebound when the item or the view model changes, because the click
                // handler takes both.
                SelvezaBindingAdapters.setOnFlipClick(this.flipViewToggle, item, viewModel);
        }
        if ((dirtyFlags & 0xaL) != 0) {

                SelvezaBindingAdapters.loadApkIcon(this.imageViewIcon, item);
            TextViewBindingAdapter.setText(this.textViewAppLabel, itemLabel);
        }
        if ((dirtyFlags & 0xdL) != 0) {

                this.textViewType.setVisibility(viewModelViewModeViewVISIBLEViewModeViewGONE);
        }
    }
}
