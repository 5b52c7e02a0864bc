/*
 * Abstract data binding base for a list page layout with a header bar, a content list, empty-state
 * texts, a progress bar and an ad wrapper. It holds final references to those ten views, and a
 * subclass constructor sets each one once. Static inflate and bind factories all end in the
 * library's inflateInternal or bind with the same layout resource. The overloads without a
 * component argument fill in DataBindingUtil's default component, and whatever binding the library
 * returns is cast to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvira.alyac.R;
import com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomHeaderBarLayout;

public abstract class DraleNoExcludeListBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout displayAdLayoutWrapper;
    @NonNull
    public final LinearLayout layoutContentBody;
    @NonNull
    public final CustomHeaderBarLayout layoutCustomHeaderBar;
    @NonNull
    public final LinearLayout layoutEmpty;
    @NonNull
    public final FrameLayout layoutFrameBody;
    @NonNull
    public final ProgressBar progressBarExclude;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView textViewContent;
    @NonNull
    public final TextView textViewEmptyContent;
    @NonNull
    public final TextView textViewEmptySubContent;

    public DraleNoExcludeListBinding(DataBindingComponent bindingComponent, View root, FrameLayout displayAdLayoutWrapper, LinearLayout layoutContentBody, CustomHeaderBarLayout layoutCustomHeaderBar, LinearLayout layoutEmpty, FrameLayout layoutFrameBody, ProgressBar progressBarExclude, RecyclerView recyclerView, TextView textViewContent, TextView textViewEmptyContent, TextView textViewEmptySubContent) {
        // 0 local fields means the library registers no observable field listeners for this
        // binding.
        super(bindingComponent, root, 0);
        this.displayAdLayoutWrapper = displayAdLayoutWrapper;
        this.layoutContentBody = layoutContentBody;
        this.layoutCustomHeaderBar = layoutCustomHeaderBar;
        this.layoutEmpty = layoutEmpty;
        this.layoutFrameBody = layoutFrameBody;
        this.progressBarExclude = progressBarExclude;
        this.recyclerView = recyclerView;
        this.textViewContent = textViewContent;
        this.textViewEmptyContent = textViewEmptyContent;
        this.textViewEmptySubContent = textViewEmptySubContent;
    }

    @NonNull
    public static DraleNoExcludeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. attachToRoot true adds the inflated tree to root; false only
        // uses root for layout parameters, and root may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DraleNoExcludeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast assumes the library produces a binding of this type for this layout resource;
        // any other result fails with ClassCastException.
        return (DraleNoExcludeListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_page_fishing_app_exclude_list, root, attachToRoot, component);
    }

    @NonNull
    public static DraleNoExcludeListBinding inflate(@NonNull LayoutInflater inflater) {
        // This variant has no parent, so the view comes back unattached and without parent layout
        // parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DraleNoExcludeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing null and false means nothing is attached and no parent layout parameters are
        // applied.
        return (DraleNoExcludeListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_page_fishing_app_exclude_list, null, false, component);
    }

    public static DraleNoExcludeListBinding bind(@NonNull View view) {
        // Binds a view that is already inflated from this layout instead of inflating a new one,
        // using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DraleNoExcludeListBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout resource passed here tells the library which binding to build for the view;
        // the result is cast the same way as in inflate.
        return (DraleNoExcludeListBinding) ViewDataBinding.bind(component, view, R.layout.fragment_page_fishing_app_exclude_list);
    }
}
