/*
 * Abstract data binding base for a progress page layout with a header bar, a Lottie animation, a
 * progress bar, title and percent texts, a cancel text and an ad view. It keeps eleven final view
 * references, and a subclass constructor assigns each one exactly once. Static inflate and bind
 * factories all end in the library's inflateInternal or bind with the same layout resource. The
 * component-less overloads supply DataBindingUtil's default component, and the result is cast to
 * this type.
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

import com.airbnb.lottie.LottieAnimationView;
import com.dorvira.alyac.R;
import com.dorvira.alyac.advertisement.v2.view.DisplayAdLayout;
import com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomHeaderBarLayout;

public abstract class VallaVikProgressBinding extends ViewDataBinding {

    @NonNull
    public final DisplayAdLayout displayAdLayout;
    @NonNull
    public final CustomHeaderBarLayout layoutCustomHeaderBar;
    /**
     * The declared type, not the field name, gives the view class: this one is a RelativeLayout.
     */
    @NonNull
    public final RelativeLayout linearBottomLayout;
    @NonNull
    public final LinearLayout linearProgressInfo;
    @NonNull
    public final LottieAnimationView lottieView;
    @NonNull
    public final ProgressBar progressBar;
    /**
     * This field holds a LinearLayout, as its declared type shows.
     */
    @NonNull
    public final LinearLayout relativeLayoutContentArea;
    @NonNull
    public final TextView textCancel;
    @NonNull
    public final TextView tvPercent;
    @NonNull
    public final TextView tvSubtitle;
    @NonNull
    public final TextView tvTitle;

    public VallaVikProgressBinding(DataBindingComponent bindingComponent, View root, DisplayAdLayout displayAdLayout, CustomHeaderBarLayout layoutCustomHeaderBar, RelativeLayout linearBottomLayout, LinearLayout linearProgressInfo, LottieAnimationView lottieView, ProgressBar progressBar, LinearLayout relativeLayoutContentArea, TextView textCancel, TextView tvPercent, TextView tvSubtitle, TextView tvTitle) {
        // 0 local fields means no observable objects are tracked, so nothing here reacts to data
        // changes.
        super(bindingComponent, root, 0);
        this.displayAdLayout = displayAdLayout;
        this.layoutCustomHeaderBar = layoutCustomHeaderBar;
        this.linearBottomLayout = linearBottomLayout;
        this.linearProgressInfo = linearProgressInfo;
        this.lottieView = lottieView;
        this.progressBar = progressBar;
        this.relativeLayoutContentArea = relativeLayoutContentArea;
        this.textCancel = textCancel;
        this.tvPercent = tvPercent;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static VallaVikProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component. attachToRoot decides whether the new tree is added to
        // root or only takes its layout parameters from root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VallaVikProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The library inflates the progress page layout resource, and the result is cast to this
        // type; a binding of another type would throw ClassCastException.
        return (VallaVikProgressBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_page_privacy_image_progressing_layout, root, attachToRoot, component);
    }

    @NonNull
    public static VallaVikProgressBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form for inflating with no parent, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VallaVikProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The null parent and false flag leave the returned view detached, so the caller must add
        // it to a hierarchy.
        return (VallaVikProgressBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_page_privacy_image_progressing_layout, null, false, component);
    }

    public static VallaVikProgressBinding bind(@NonNull View view) {
        // Wraps an already inflated view of this layout instead of creating a new one, using the
        // default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VallaVikProgressBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout resource tells the library which binding to build for the given view.
        return (VallaVikProgressBinding) ViewDataBinding.bind(component, view, R.layout.fragment_page_privacy_image_progressing_layout);
    }
}
