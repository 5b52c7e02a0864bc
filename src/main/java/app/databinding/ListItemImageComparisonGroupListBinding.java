/*
 * Holds the data-binding state for one image-comparison group list item: typed references to its
 * image, its frame and three text views, plus three bound variables for an id, a
 * MediaStoreImageGroup model and an ImageCleanViewModel. Its static inflate and bind methods
 * delegate to ViewDataBinding with this layout's resource id and cast the result. The setters are
 * abstract, so a subclass supplies them.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.imagecompare5.MediaStoreImageGroup;
import app.imagecompare6.ImageCleanViewModel;
import com.dorvira.alyac.R;

public abstract class ListItemImageComparisonGroupListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageDetail;
    @NonNull
    public final FrameLayout imageDetailFrame;
    /**
     * mId, mModel and mViewModel stay null until their setters run; the getters below return them
     * exactly as stored.
     */
    public Integer mId;
    public MediaStoreImageGroup mModel;
    public ImageCleanViewModel mViewModel;
    @NonNull
    public final TextView textViewDate;
    @NonNull
    public final TextView textViewGroupListCount;
    @NonNull
    public final TextView textViewSize;

    public abstract void setId(@Nullable Integer num);

    public abstract void setModel(@Nullable MediaStoreImageGroup mediaStoreImageGroup);

    public abstract void setViewModel(@Nullable ImageCleanViewModel imageCleanViewModel);

    @NonNull
    public static ListItemImageComparisonGroupListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Supplies the default component from DataBindingUtil; the four-argument overload does the
        // actual inflation.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListItemImageComparisonGroupListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object dataBindingComponent) {
        // inflateInternal inflates this layout resource with the given parent and attach flag and
        // returns the binding made for it, which is cast to this type.
        return (ListItemImageComparisonGroupListBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.list_item_image_comparison_group_list, viewGroup, z, dataBindingComponent);
    }

    @NonNull
    public static ListItemImageComparisonGroupListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListItemImageComparisonGroupListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object dataBindingComponent) {
        return (ListItemImageComparisonGroupListBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.list_item_image_comparison_group_list, null, false, dataBindingComponent);
    }

    public static ListItemImageComparisonGroupListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemImageComparisonGroupListBinding bind(@NonNull View view, @Nullable Object dataBindingComponent) {
        // ViewDataBinding.bind builds the binding for a view already inflated from this layout,
        // identified by its resource id.
        return (ListItemImageComparisonGroupListBinding) ViewDataBinding.bind(dataBindingComponent, view, R.layout.list_item_image_comparison_group_list);
    }

    public ListItemImageComparisonGroupListBinding(DataBindingComponent dataBindingComponent, View view, ImageView imageView, FrameLayout frameLayout, TextView textView, TextView textView2, TextView textView3) {
        // A local field count of zero tells the base class that this binding registers no
        // observable fields of its own.
        super(dataBindingComponent, view, 0);
        this.imageDetail = imageView;
        this.imageDetailFrame = frameLayout;
        this.textViewDate = textView;
        this.textViewGroupListCount = textView2;
        this.textViewSize = textView3;
    }

    @Nullable
    public ImageCleanViewModel getViewModel() {
        return this.mViewModel;
    }

    @Nullable
    public Integer getId() {
        return this.mId;
    }

    @Nullable
    public MediaStoreImageGroup getModel() {
        return this.mModel;
    }
}
