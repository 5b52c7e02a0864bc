/*
 * Abstract binding for the alarm list page, exposing an ad view, a header bar, a nested
 * empty-state binding and a RecyclerView. The static bind and inflate methods find or create the
 * layout through ViewDataBinding, which builds the concrete subclass tied to that layout id. The
 * overloads without a component use the default one from DataBindingUtil, and subclasses supply
 * the views to the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvira.alyac.R;
import com.dorvira.alyac.advertisement.v2.view.DisplayAdLayout;
import com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomHeaderBarLayout;

public abstract class PageAlarmListBinding extends ViewDataBinding {

    @NonNull
    public final DisplayAdLayout displayAdvertisementLayout;

    @NonNull
    public final CustomHeaderBarLayout layoutCustomHeaderBar;

    @NonNull
    public final EmptyListBinding layoutEmpty;

    @NonNull
    public final RecyclerView recyclerView;

    public PageAlarmListBinding(DataBindingComponent _bindingComponent, View _root, DisplayAdLayout displayAdvertisementLayout, CustomHeaderBarLayout layoutCustomHeaderBar, EmptyListBinding layoutEmpty, RecyclerView recyclerView) {
        // The 0 is the number of observable fields this binding tracks, so none are watched.
        super(_bindingComponent, _root, 0);
        this.displayAdvertisementLayout = displayAdvertisementLayout;
        this.layoutCustomHeaderBar = layoutCustomHeaderBar;
        this.layoutEmpty = layoutEmpty;
        this.recyclerView = recyclerView;
    }

    public static PageAlarmListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PageAlarmListBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns whatever binding ViewDataBinding creates for this view and layout id; the cast
        // expects that to be an alarm list binding.
        return (PageAlarmListBinding)ViewDataBinding.bind(component, view, R.layout.fragment_page_alarm_list);
    }

    @NonNull
    public static PageAlarmListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component to the deprecated four-argument overload, so every inflate
        // path ends in inflateInternal.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PageAlarmListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PageAlarmListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (PageAlarmListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_page_alarm_list, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static PageAlarmListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Never attaches: the parent is null and attach is false, so the caller must add the root
        // itself.
        return (PageAlarmListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_page_alarm_list, null, false, component);
    }

}
