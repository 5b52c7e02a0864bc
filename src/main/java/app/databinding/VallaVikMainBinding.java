/*
 * Declares typed fields for nine views of the fragment_page_privacy_image_main layout on top of an
 * abstract ViewDataBinding. These are two ConstraintLayout buttons with their icons and titles, a
 * header bar, an ad layout and a scroll view. Callers get instances from the static inflate and
 * bind methods, which cast whatever ViewDataBinding produces for that layout id. The overloads
 * without a component argument supply DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated ones that take it explicitly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvira.alyac.R;
import com.dorvira.alyac.advertisement.v2.view.DisplayAdLayout;
import com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomHeaderBarLayout;

public abstract class VallaVikMainBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout btnPrivacyScan;
    @NonNull
    public final ConstraintLayout btnPrivacyStorage;
    @NonNull
    public final DisplayAdLayout displayAdLayout;
    @NonNull
    public final ImageView imageViewIcon1;
    @NonNull
    public final ImageView imageViewIcon2;
    @NonNull
    public final CustomHeaderBarLayout layoutCustomHeaderBar;
    @NonNull
    public final ScrollView scrollMainContent;
    @NonNull
    public final TextView textViewBntTitle1;
    @NonNull
    public final TextView textViewBntTitle2;

    public VallaVikMainBinding(DataBindingComponent _bindingComponent, View _root, ConstraintLayout btnPrivacyScan, ConstraintLayout btnPrivacyStorage, DisplayAdLayout displayAdLayout, ImageView imageViewIcon1, ImageView imageViewIcon2, CustomHeaderBarLayout layoutCustomHeaderBar, ScrollView scrollMainContent, TextView textViewBntTitle1, TextView textViewBntTitle2) {
        // Passes 0 observed fields to the superclass, so changes to observable data are never
        // tracked and the views are only stored.
        super(_bindingComponent, _root, 0);
        this.btnPrivacyScan = btnPrivacyScan;
        this.btnPrivacyStorage = btnPrivacyStorage;
        this.displayAdLayout = displayAdLayout;
        this.imageViewIcon1 = imageViewIcon1;
        this.imageViewIcon2 = imageViewIcon2;
        this.layoutCustomHeaderBar = layoutCustomHeaderBar;
        this.scrollMainContent = scrollMainContent;
        this.textViewBntTitle1 = textViewBntTitle1;
        this.textViewBntTitle2 = textViewBntTitle2;
    }

    @NonNull
    public static VallaVikMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Defers to the four-argument overload, so root and attachToRoot reach inflateInternal
        // unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VallaVikMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Routes to the two-argument overload, which inflates with a null parent and no
        // attachment.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VallaVikMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (VallaVikMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_page_privacy_image_main, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static VallaVikMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast throws ClassCastException if the binding made for this layout id is not a
        // VallaVikMainBinding.
        return (VallaVikMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_page_privacy_image_main, root, attachToRoot, bindingComponent);
    }

    public static VallaVikMainBinding bind(@NonNull View view) {
        // Binds an already inflated view instead of inflating a new one, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VallaVikMainBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Uses the layout id so ViewDataBinding creates the binding registered for
        // fragment_page_privacy_image_main around view.
        return (VallaVikMainBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_page_privacy_image_main);
    }
}
