/*
 * Abstract binding base for fragment_image_view_pager2. It holds final references to two image
 * views, a RecyclerView, a title TextView, two plain Views and a FixedViewPager, all set once by a
 * subclass constructor. The inflate and bind overloads that take no component fill in
 * DataBindingUtil's default component and forward to the deprecated overloads. Those ask the
 * library to inflate or bind this fixed layout and cast the binding it returns to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvira.alyac.R;
import com.dorvira.alyac.view.FixedViewPager;
public abstract class ImagePagerBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageViewBackBtn;
    @NonNull
    public final ImageView imageViewCenterDetail;
    @NonNull
    public final RecyclerView recyclerViewBottomViewer;
    @NonNull
    public final TextView textViewTitle;
    @NonNull
    public final View viewActionBar;
    @NonNull
    public final FixedViewPager viewPagerImage;
    @NonNull
    public final View viewStatusBar;

    public ImagePagerBinding(DataBindingComponent bindingComponent, View root
        , ImageView imageViewBackBtn
        , ImageView imageViewCenterDetail
        , RecyclerView recyclerViewBottomViewer
        , TextView textViewTitle
        , View viewActionBar
        , FixedViewPager viewPagerImage
        , View viewStatusBar
    ) {
        // Passing zero observable-field slots means the base class registers no field listeners
        // for this binding.
        super(bindingComponent, root, 0);
        this.imageViewBackBtn = imageViewBackBtn;
        this.imageViewCenterDetail = imageViewCenterDetail;
        this.recyclerViewBottomViewer = recyclerViewBottomViewer;
        this.textViewTitle = textViewTitle;
        this.viewActionBar = viewActionBar;
        this.viewPagerImage = viewPagerImage;
        this.viewStatusBar = viewStatusBar;
    }

    @NonNull
    public static ImagePagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component. attachToRoot decides whether the inflated view is
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ImagePagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ImagePagerBinding bind(@NonNull View view) {
        // The view must come from fragment_image_view_pager2, because the deprecated overload
        // binds it against that fixed layout id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ImagePagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ImagePagerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_image_view_pager2, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ImagePagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes null and false, so the root comes back detached and the caller adds it where
        // needed.
        return (ImagePagerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_image_view_pager2, null, false, bindingComponent);
    }

    @Deprecated
    public static ImagePagerBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ImagePagerBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_image_view_pager2);
    }
}
