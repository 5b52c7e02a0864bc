/*
 * View binding for the sub-page layout, a LinearLayout root holding one RelativeLayout body.
 * inflate inflates detached, attaches to the parent on request, then calls bind. bind throws
 * NullPointerException naming the body's id if it cannot be found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvira.alyac.R;

/**
 * A view binding for layouts which don't have variable bindings.
 */
public final class SubpageBinding implements ViewBinding {
  public final LinearLayout root;

  @NonNull
  public final RelativeLayout layoutBody;

  public SubpageBinding(LinearLayout root, RelativeLayout layoutBody) {
    this.root = root;
    this.layoutBody = layoutBody;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SubpageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubpageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Not attached here, so the returned view is the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_subpage, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubpageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_body;
      RelativeLayout layoutBody = ViewBindings.findChildViewById(rootView, id);
      if (layoutBody == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new SubpageBinding((LinearLayout) rootView, layoutBody);
    }
    // Resolved to a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
