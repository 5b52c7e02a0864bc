/*
 * Exposes the two views of the list_item_image_comparison_detail layout, a FrameLayout and an
 * ImageView, plus static factories that create or attach a binding for that layout. The inflate
 * overloads fill in the default binding component and end in ViewDataBinding.inflateInternal,
 * while the bind overloads end in ViewDataBinding.bind. Either way the library constructs the
 * registered concrete subclass, which passes the two views into this constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvira.alyac.R;

public abstract class ListItemImageComparisonDetailBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout imageDetailFrame;

    @NonNull
    public final ImageView imageViewDetail;

    public ListItemImageComparisonDetailBinding(DataBindingComponent _bindingComponent, View _root,
            FrameLayout imageDetailFrame, ImageView imageViewDetail) {
        // Zero observable local fields, so this binding never listens for data changes.
        super(_bindingComponent, _root, 0);
        this.imageDetailFrame = imageDetailFrame;
        this.imageViewDetail = imageViewDetail;
    }

    @NonNull
    public static ListItemImageComparisonDetailBinding inflate(@NonNull
            LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Useful for list items: with a parent and attachToRoot false, the item gets the parent's
     * layout parameters without being added to it, as RecyclerView expects of its adapters.
     */
    @NonNull
    public static ListItemImageComparisonDetailBinding inflate(@NonNull
            LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemImageComparisonDetailBinding inflate(@NonNull
            LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable
            Object component) {
        return (ListItemImageComparisonDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_item_image_comparison_detail, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ListItemImageComparisonDetailBinding inflate(@NonNull
            LayoutInflater inflater, @Nullable Object component) {
        return (ListItemImageComparisonDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_item_image_comparison_detail, null, false, component);
    }

    /**
     * Use this for a view already inflated from this layout; it returns the binding type
     * registered for that layout.
     */
    public static ListItemImageComparisonDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemImageComparisonDetailBinding bind(@NonNull View view, @Nullable
            Object component) {
        return (ListItemImageComparisonDetailBinding) ViewDataBinding.bind(component, view, R.layout.list_item_image_comparison_detail);
    }
}
