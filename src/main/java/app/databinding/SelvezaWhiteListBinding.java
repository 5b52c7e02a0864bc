/*
 * Binding base for the white-list page. It keeps final references to an ad layout, a header bar, a
 * LinearLayout, a RecyclerView for the app list and two text views, plus a mutable viewModel
 * reference. The inflate and bind overloads that take no component supply DataBindingUtil's
 * default component and forward to the deprecated overloads. Those inflate or bind
 * fragment_page_selveza_white_list_layout through the library and cast the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvira.alyac.R;
import com.dorvira.alyac.advertisement.v2.view.DisplayAdLayout;
import com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomHeaderBarLayout;
import selveza.SelvezaWhiteListViewModel;

/**
 * Base type for fragment_page_selveza_white_list_layout. The concrete subclass supplies
 * setViewModel and the dirty-flag handling.
 */
public abstract class SelvezaWhiteListBinding extends ViewDataBinding {

    @NonNull
    public final DisplayAdLayout displayAdLayout;
    @NonNull
    public final CustomHeaderBarLayout layoutCustomHeaderBar;
    @NonNull
    public final LinearLayout layoutDetectedText;
    @NonNull
    public final RecyclerView recyclerViewAppList;
    @NonNull
    public final TextView textViewEmptyContent;
    @NonNull
    public final TextView textViewEmptySubContent;
    /**
     * The field is public and not final, so it can be assigned directly as well as through
     * setViewModel. It stays null until something assigns it.
     */
    public SelvezaWhiteListViewModel viewModel;

    public SelvezaWhiteListBinding(DataBindingComponent bindingComponent, View root
        , DisplayAdLayout displayAdLayout
        , CustomHeaderBarLayout layoutCustomHeaderBar
        , LinearLayout layoutDetectedText
        , RecyclerView recyclerViewAppList
        , TextView textViewEmptyContent
        , TextView textViewEmptySubContent
    ) {
        // Zero observable-field slots, so the view model is held as a plain reference and the base
        // class registers no listener on it.
        super(bindingComponent, root, 0);
        this.displayAdLayout = displayAdLayout;
        this.layoutCustomHeaderBar = layoutCustomHeaderBar;
        this.layoutDetectedText = layoutDetectedText;
        this.recyclerViewAppList = recyclerViewAppList;
        this.textViewEmptyContent = textViewEmptyContent;
        this.textViewEmptySubContent = textViewEmptySubContent;
    }

    @NonNull
    public static SelvezaWhiteListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component. attachToRoot decides whether the inflated view is
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SelvezaWhiteListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static SelvezaWhiteListBinding bind(@NonNull View view) {
        // The view must be the root of an inflated fragment_page_selveza_white_list_layout,
        // because the deprecated overload binds it against that fixed layout id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SelvezaWhiteListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only while this layout id produces a SelvezaWhiteListBinding. Pointing
        // it at another layout fails with ClassCastException.
        return (SelvezaWhiteListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_page_selveza_white_list_layout, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static SelvezaWhiteListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes null and false, so the view comes back detached. The same cast rule as the
        // overload above applies.
        return (SelvezaWhiteListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_page_selveza_white_list_layout, null, false, bindingComponent);
    }

    @Deprecated
    public static SelvezaWhiteListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (SelvezaWhiteListBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_page_selveza_white_list_layout);
    }

    @Nullable
    public SelvezaWhiteListViewModel getViewModel() {
        // Returns whatever was last stored in viewModel, or null if nothing has been stored.
        return viewModel;
    }

    public abstract void setViewModel(@Nullable SelvezaWhiteListViewModel viewModel);
}
