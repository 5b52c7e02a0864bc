/*
 * Abstract data binding base for a Wi-Fi grade guide layout with a header bar and three
 * title-and-icon pairs for the danger, normal and safe grades. It holds seven final view
 * references, and a subclass constructor assigns each one once. Static inflate and bind factories
 * all pass the same layout resource to the library's inflateInternal or bind. The overloads
 * without a component use DataBindingUtil's default component, and each casts the result to this
 * type.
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

import com.dorvira.alyac.R;
import com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomHeaderBarLayout;

public abstract class WifiGradeGuideBinding extends ViewDataBinding {

    /**
     * The three title fields are TextViews, and the three icon fields below are ImageViews.
     */
    @NonNull
    public final TextView ivInnerTitleDanger;
    @NonNull
    public final TextView ivInnerTitleNormal;
    @NonNull
    public final TextView ivInnerTitleSafe;
    @NonNull
    public final ImageView ivInnerWifiIcoDanger;
    @NonNull
    public final ImageView ivInnerWifiIcoNormal;
    @NonNull
    public final ImageView ivInnerWifiIcoSafe;
    @NonNull
    public final CustomHeaderBarLayout layoutCustomHeaderBar;

    public WifiGradeGuideBinding(DataBindingComponent bindingComponent, View root, TextView ivInnerTitleDanger, TextView ivInnerTitleNormal, TextView ivInnerTitleSafe, ImageView ivInnerWifiIcoDanger, ImageView ivInnerWifiIcoNormal, ImageView ivInnerWifiIcoSafe, CustomHeaderBarLayout layoutCustomHeaderBar) {
        // 0 local fields means the library tracks no observable objects for this binding.
        super(bindingComponent, root, 0);
        this.ivInnerTitleDanger = ivInnerTitleDanger;
        this.ivInnerTitleNormal = ivInnerTitleNormal;
        this.ivInnerTitleSafe = ivInnerTitleSafe;
        this.ivInnerWifiIcoDanger = ivInnerWifiIcoDanger;
        this.ivInnerWifiIcoNormal = ivInnerWifiIcoNormal;
        this.ivInnerWifiIcoSafe = ivInnerWifiIcoSafe;
        this.layoutCustomHeaderBar = layoutCustomHeaderBar;
    }

    @NonNull
    public static WifiGradeGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. With attachToRoot true the new tree is added to root; with
        // false, root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WifiGradeGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast assumes the library builds a binding of this type for the grade guide layout
        // resource; anything else throws ClassCastException.
        return (WifiGradeGuideBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_page_wifi_grade_guide, root, attachToRoot, component);
    }

    @NonNull
    public static WifiGradeGuideBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WifiGradeGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false mean the view is neither attached nor given parent layout
        // parameters.
        return (WifiGradeGuideBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_page_wifi_grade_guide, null, false, component);
    }

    public static WifiGradeGuideBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout, using the default component, instead of
        // inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WifiGradeGuideBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout resource tells the library which binding to create for the given view before
        // the cast.
        return (WifiGradeGuideBinding) ViewDataBinding.bind(component, view, R.layout.fragment_page_wifi_grade_guide);
    }
}
