/*
 * Abstract binding for the storage details page, with a header, a RecyclerView and a fast
 * scroller, an empty-state include, an ad area and a bottom action button. Its constructor stores
 * views that a concrete subclass supplies. The static bind and inflate overloads get that subclass
 * from ViewDataBinding for the page's layout id, using DataBindingUtil's default component when
 * none is given. No observable fields are tracked.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvira.alyac.R;
import com.dorvira.alyac.advertisement.v2.view.DisplayAdLayout;
import com.dorvira.alyac.ui.custom_views.PrimaryProcessButton;
import com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomHeaderBarLayout;

import eu.davidea.fastscroller.FastScroller;

public abstract class StorageInfoDetailsBinding extends ViewDataBinding {

    /**
     * advertisementContainer and displayAdvertisementLayout are separate views: one is a plain
     * RelativeLayout and the other is an ad view type.
     */
    @NonNull
    public final RelativeLayout advertisementContainer;

    /**
     * Typed as the custom process button, so the layout must declare that class at this id.
     */
    @NonNull
    public final PrimaryProcessButton bottomSolveLayout;

    @NonNull
    public final DisplayAdLayout displayAdvertisementLayout;

    /**
     * A separate view from recyclerView, and this binding does not connect the two.
     */
    @NonNull
    public final FastScroller fastScroller;

    @NonNull
    public final CustomHeaderBarLayout layoutCustomHeaderBar;

    @NonNull
    public final EmptyListBinding layoutEmpty;

    @NonNull
    public final RecyclerView recyclerView;

    public StorageInfoDetailsBinding(DataBindingComponent _bindingComponent, View _root, RelativeLayout advertisementContainer, PrimaryProcessButton bottomSolveLayout, DisplayAdLayout displayAdvertisementLayout, FastScroller fastScroller, CustomHeaderBarLayout layoutCustomHeaderBar, EmptyListBinding layoutEmpty, RecyclerView recyclerView) {
        // With 0 observable fields, changes reach the views only through calls on these fields.
        super(_bindingComponent, _root, 0);
        this.advertisementContainer = advertisementContainer;
        this.bottomSolveLayout = bottomSolveLayout;
        this.displayAdvertisementLayout = displayAdvertisementLayout;
        this.fastScroller = fastScroller;
        this.layoutCustomHeaderBar = layoutCustomHeaderBar;
        this.layoutEmpty = layoutEmpty;
        this.recyclerView = recyclerView;
    }

    public static StorageInfoDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static StorageInfoDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects the binding that the library builds for this layout id to be this
        // page's subclass.
        return (StorageInfoDetailsBinding)ViewDataBinding.bind(component, view, R.layout.fragment_page_storage_info_details);
    }

    @NonNull
    public static StorageInfoDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component to the deprecated four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StorageInfoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static StorageInfoDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (StorageInfoDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_page_storage_info_details, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static StorageInfoDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The result is detached: with no parent and no attach, the caller adds the root to a
        // hierarchy.
        return (StorageInfoDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_page_storage_info_details, null, false, component);
    }

}
