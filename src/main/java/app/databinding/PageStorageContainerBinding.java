/*
 * Declares the data-binding base for fragment_page_storage_container and exposes its FrameLayout
 * as container. The component-free inflate and bind overloads take DataBindingUtil's default
 * component and forward to the deprecated overloads. Those ask ViewDataBinding to inflate or bind
 * the layout and cast the result to this type. Every factory uses the same layout id, and that id
 * is what the library uses to pick the binding to create.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvira.alyac.R;

public abstract class PageStorageContainerBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;

    public PageStorageContainerBinding(DataBindingComponent component, View view,
            FrameLayout container) {
        // Passes 0 as the count of observable local fields to track.
        super(component, view, 0);
        this.container = container;
    }

    @NonNull
    public static PageStorageContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PageStorageContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the root gets no parent layout params and is not attached.
        // The cast throws ClassCastException if the binding created for this layout is not of this
        // type.
        return (PageStorageContainerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_page_storage_container, null, false, component);
    }

    @NonNull
    public static PageStorageContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PageStorageContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // parent and attachToParent go straight to the library's inflation, which does any
        // attaching itself.
        return (PageStorageContainerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_page_storage_container, parent, attachToParent, component);
    }

    public static PageStorageContainerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PageStorageContainerBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from this layout rather than inflating a new one.
        return (PageStorageContainerBinding)ViewDataBinding.bind(component, view, R.layout.fragment_page_storage_container);
    }
}
