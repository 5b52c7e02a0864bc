/*
 * Holds typed references to the views of the fragment_page_privacy_image_result layout and
 * supplies the static entry points that create or attach such a binding. The inflate overloads
 * build that layout through the data binding library, and the bind overloads wrap a view tree that
 * already exists. Both paths end in ViewDataBinding, which builds the concrete subclass registered
 * for the layout id and passes the views into the constructor here. Callers then reach views such
 * as the detected-images list, the select-all checkbox and the delete and save buttons through the
 * final fields instead of looking them up by id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.custom_views.PrimaryProcessButton;
import com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomHeaderBarLayout;
import com.google.android.material.appbar.AppBarLayout;

public abstract class FragmentPageVallaVikResultBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final PrimaryProcessButton btnDelete;

    @NonNull
    public final PrimaryProcessButton btnSave;

    @NonNull
    public final CheckBox checkBoxSelectAll;

    @NonNull
    public final LinearLayout layoutBtnArea;

    @NonNull
    public final CoordinatorLayout layoutCoordinator;

    @NonNull
    public final CustomHeaderBarLayout layoutCustomHeaderBar;

    @NonNull
    public final LinearLayout layoutDetectedInfo;

    @NonNull
    public final LinearLayout layoutEmptyFilter;

    @NonNull
    public final FrameLayout layoutEmptyHost;

    @NonNull
    public final LinearLayout layoutEmptyResult;

    /**
     * Typed as a binding rather than a view, so the views in that part of the screen are reached
     * through this object's own fields.
     */
    @NonNull
    public final FilterListBinding layoutFilter;

    @NonNull
    public final LinearLayout layoutSelectAll;

    @NonNull
    public final ConstraintLayout layoutStickyBar;

    @NonNull
    public final RecyclerView rvDetectedImages;

    @NonNull
    public final TextView textViewDetectCount;

    @NonNull
    public final TextView textViewImageCount;

    @NonNull
    public final TextView textViewSelect;

    /**
     * Each argument is stored into the field of the same name, and the fields are final, so a
     * binding never points at a different view after construction; a subclass must pass the views
     * in exactly this order.
     */
    public FragmentPageVallaVikResultBinding(DataBindingComponent _bindingComponent, View _root,
            AppBarLayout appBarLayout, PrimaryProcessButton btnDelete,
            PrimaryProcessButton btnSave, CheckBox checkBoxSelectAll, LinearLayout layoutBtnArea,
            CoordinatorLayout layoutCoordinator, CustomHeaderBarLayout layoutCustomHeaderBar,
            LinearLayout layoutDetectedInfo, LinearLayout layoutEmptyFilter,
            FrameLayout layoutEmptyHost, LinearLayout layoutEmptyResult,
            FilterListBinding layoutFilter, LinearLayout layoutSelectAll,
            ConstraintLayout layoutStickyBar, RecyclerView rvDetectedImages,
            TextView textViewDetectCount, TextView textViewImageCount, TextView textViewSelect) {
        // The third argument is the number of observable local fields to track; zero means no
        // observable data can mark this binding dirty on its own.
        super(_bindingComponent, _root, 0);
        this.appBarLayout = appBarLayout;
        this.btnDelete = btnDelete;
        this.btnSave = btnSave;
        this.checkBoxSelectAll = checkBoxSelectAll;
        this.layoutBtnArea = layoutBtnArea;
        this.layoutCoordinator = layoutCoordinator;
        this.layoutCustomHeaderBar = layoutCustomHeaderBar;
        this.layoutDetectedInfo = layoutDetectedInfo;
        this.layoutEmptyFilter = layoutEmptyFilter;
        this.layoutEmptyHost = layoutEmptyHost;
        this.layoutEmptyResult = layoutEmptyResult;
        this.layoutFilter = layoutFilter;
        this.layoutSelectAll = layoutSelectAll;
        this.layoutStickyBar = layoutStickyBar;
        this.rvDetectedImages = rvDetectedImages;
        this.textViewDetectCount = textViewDetectCount;
        this.textViewImageCount = textViewImageCount;
        this.textViewSelect = textViewSelect;
    }

    /**
     * Uses the library's default binding component and builds the tree with no parent, so the
     * caller must attach the returned root itself.
     */
    @NonNull
    public static FragmentPageVallaVikResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToRoot is true the inflated layout is added to root; when false, root, which may
     * be null, only supplies layout parameters.
     */
    @NonNull
    public static FragmentPageVallaVikResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPageVallaVikResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Casts the result of inflateInternal, which builds the binding registered for this layout
        // id.
        return (FragmentPageVallaVikResultBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_page_privacy_image_result, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentPageVallaVikResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (FragmentPageVallaVikResultBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_page_privacy_image_result, null, false, component);
    }

    /**
     * Works on a view already inflated from this layout, which must be the layout's root view
     * rather than one of its children.
     */
    public static FragmentPageVallaVikResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPageVallaVikResultBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (FragmentPageVallaVikResultBinding) ViewDataBinding.bind(component, view, R.layout.fragment_page_privacy_image_result);
    }
}
