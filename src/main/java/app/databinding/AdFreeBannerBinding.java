/*
 * Wraps an inflated banner whose root is a LinearLayout: inflate builds the view and optionally
 * attaches it, then bind wraps it, and getRoot returns that same root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvira.alyac.R;

public final class AdFreeBannerBinding implements ViewBinding {

    public final LinearLayout rootView;
    @NonNull
    public final LinearLayout alyacAdFreeBannerRoot;

    public AdFreeBannerBinding(LinearLayout rootView, LinearLayout alyacAdFreeBannerRoot) {
        this.rootView = rootView;
        this.alyacAdFreeBannerRoot = alyacAdFreeBannerRoot;
    }

    @NonNull
    public static AdFreeBannerBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root is the only named view, so both fields hold the same LinearLayout; a root of
        // any other type throws ClassCastException here.
        LinearLayout alyacAdFreeBannerRoot = ((LinearLayout) rootView);
        return new AdFreeBannerBinding((LinearLayout) rootView, alyacAdFreeBannerRoot);
    }

    @NonNull
    public static AdFreeBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdFreeBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false and adds the view by hand, so bind always gets the
        // inflated view and not the parent; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_alyac_ad_free_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
