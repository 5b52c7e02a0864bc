/*
 * Holds final references to the views of the fragment_progressing_layout layout: a header bar,
 * title and subtitle texts, a progress bar with percentage and detail texts, a cancel text and an
 * ad container. The static inflate methods build the layout, and the bind methods wrap an existing
 * tree. Both go through ViewDataBinding, which returns the concrete binding registered for that
 * layout id, and the result is then cast to this type. Code holding the binding reads and changes
 * these views through the fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvira.alyac.R;
import com.dorvira.alyac.advertisement.v2.view.DisplayAdLayout;
import com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomHeaderBarLayout;

public abstract class FragmentProgressingLayoutBinding extends ViewDataBinding {
    @NonNull
    public final DisplayAdLayout displayAdLayout;

    @NonNull
    public final CustomHeaderBarLayout layoutCustomHeaderBar;

    /**
     * Declared as a RelativeLayout, so any children added here take RelativeLayout parameters
     * regardless of the field name.
     */
    @NonNull
    public final RelativeLayout linearBottomLayout;

    @NonNull
    public final LinearLayout linearMiddleContainer;

    @NonNull
    public final LinearLayout linearProgressInfo;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Declared as a LinearLayout, so children added here take LinearLayout parameters.
     */
    @NonNull
    public final LinearLayout relativeLayoutContentArea;

    @NonNull
    public final TextView textCancel;

    @NonNull
    public final TextView textProgressInfoDetail;

    @NonNull
    public final TextView textProgressInfoGroup;

    @NonNull
    public final TextView textProgressInfoLabel;

    @NonNull
    public final TextView tvPercent;

    @NonNull
    public final TextView tvSubtitle;

    @NonNull
    public final TextView tvTitle;

    /**
     * Each argument is stored into the field at the same position, and many arguments share a
     * type, such as the seven TextViews. A subclass that swaps two of them would still compile but
     * would leave the fields pointing at the wrong views.
     */
    public FragmentProgressingLayoutBinding(DataBindingComponent _bindingComponent, View _root,
            DisplayAdLayout displayAdLayout,
            CustomHeaderBarLayout layoutCustomHeaderBar, RelativeLayout linearBottomLayout,
            LinearLayout linearMiddleContainer, LinearLayout linearProgressInfo,
            ProgressBar progressBar, LinearLayout relativeLayoutContentArea, TextView textCancel,
            TextView textProgressInfoDetail, TextView textProgressInfoGroup,
            TextView textProgressInfoLabel, TextView tvPercent, TextView tvSubtitle,
            TextView tvTitle) {
        // Zero observable local fields: nothing in this binding registers listeners on observable
        // data.
        super(_bindingComponent, _root, 0);
        this.displayAdLayout = displayAdLayout;
        this.layoutCustomHeaderBar = layoutCustomHeaderBar;
        this.linearBottomLayout = linearBottomLayout;
        this.linearMiddleContainer = linearMiddleContainer;
        this.linearProgressInfo = linearProgressInfo;
        this.progressBar = progressBar;
        this.relativeLayoutContentArea = relativeLayoutContentArea;
        this.textCancel = textCancel;
        this.textProgressInfoDetail = textProgressInfoDetail;
        this.textProgressInfoGroup = textProgressInfoGroup;
        this.textProgressInfoLabel = textProgressInfoLabel;
        this.tvPercent = tvPercent;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    /**
     * Delegates through the default component to inflateInternal with a null parent and
     * attachToRoot false.
     */
    @NonNull
    public static FragmentProgressingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot false the returned root is not added to root, which then only supplies
     * layout parameters.
     */
    @NonNull
    public static FragmentProgressingLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentProgressingLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentProgressingLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_progressing_layout, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentProgressingLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (FragmentProgressingLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_progressing_layout, null, false, component);
    }

    /**
     * Binds a view already inflated from fragment_progressing_layout; unlike the inflate methods,
     * the return value carries no non-null annotation.
     */
    public static FragmentProgressingLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentProgressingLayoutBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (FragmentProgressingLayoutBinding) ViewDataBinding.bind(component, view, R.layout.fragment_progressing_layout);
    }
}
