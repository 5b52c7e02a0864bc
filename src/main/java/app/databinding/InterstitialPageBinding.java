/*
 * Wraps the fragment_interstitialpage layout, whose root LinearLayout is the only view it
 * references. inflate creates the tree and passes it to bind, which checks for null and casts.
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

public final class InterstitialPageBinding implements ViewBinding {
    public final LinearLayout rootView;

    public InterstitialPageBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InterstitialPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InterstitialPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached, so the parent only supplies layout params; addView below attaches
        // the root. That call throws NullPointerException if attachToParent is true with a null
        // parent.
        View root = inflater.inflate(R.layout.fragment_interstitialpage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InterstitialPageBinding bind(@NonNull View rootView) {
        // With no child lookups to make, this null check is the only validation. A root that is
        // not a LinearLayout fails the cast with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new InterstitialPageBinding((LinearLayout) rootView);
    }
}
