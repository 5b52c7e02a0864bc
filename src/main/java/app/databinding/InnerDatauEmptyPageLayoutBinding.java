/*
 * Wraps the empty page layout, whose root LinearLayout is also the only view it exposes. Inflation
 * always detaches first and then attaches manually, so that bind always receives the inflated
 * root.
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

public final class InnerDatauEmptyPageLayoutBinding implements ViewBinding {
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLayoutEmptyView;

  public InnerDatauEmptyPageLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayoutEmptyView) {
    this.rootView = rootView;
    this.linearLayoutEmptyView = linearLayoutEmptyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InnerDatauEmptyPageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InnerDatauEmptyPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so the returned view is the layout root and not the
    // parent. It is added afterwards when requested.
    View root = inflater.inflate(R.layout.inner_datau_empty_page_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InnerDatauEmptyPageLayoutBinding bind(@NonNull View rootView) {
    // Rejects a null view explicitly, because the @NonNull annotation is not enforced at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is itself the empty view, so both fields refer to the same LinearLayout, and a root
    // of any other type throws ClassCastException.
    LinearLayout linearLayoutEmptyView = (LinearLayout) rootView;

    return new InnerDatauEmptyPageLayoutBinding((LinearLayout) rootView, linearLayoutEmptyView);
  }
}
