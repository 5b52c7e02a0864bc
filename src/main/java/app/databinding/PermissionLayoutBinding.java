/*
 * Binds the inner_permission_layout views: a process button, a title and a content text, all held
 * in a FrameLayout. inflate builds the tree and passes its root to bind, which finds the three
 * children by id and throws on the first one missing. The root is exposed both as rootView and as
 * frameLayoutPermission.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.custom_views.PrimaryProcessButton;

public final class PermissionLayoutBinding implements ViewBinding {
  /**
   * getRoot returns this, and it is the same object as frameLayoutPermission.
   */
  public final FrameLayout rootView;

  @NonNull
  public final PrimaryProcessButton buttonPermission;

  @NonNull
  public final FrameLayout frameLayoutPermission;

  @NonNull
  public final TextView textViewPermissionContent;

  @NonNull
  public final TextView textViewPermissionTitle;

  public PermissionLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull PrimaryProcessButton buttonPermission,
      @NonNull FrameLayout frameLayoutPermission, @NonNull TextView textViewPermissionContent,
      @NonNull TextView textViewPermissionTitle) {
    this.rootView = rootView;
    this.buttonPermission = buttonPermission;
    this.frameLayoutPermission = frameLayoutPermission;
    this.textViewPermissionContent = textViewPermissionContent;
    this.textViewPermissionTitle = textViewPermissionTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.inner_permission_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so a break reports the first missing view among the button,
    // the content text and the title, in that order.
    missingId: {
      id = R.id.button_permission;
      PrimaryProcessButton buttonPermission = ViewBindings.findChildViewById(rootView, id);
      if (buttonPermission == null) {
        break missingId;
      }

      // The root itself plays this role, so it needs no lookup and cannot be missing. It is only
      // cast, so a non-FrameLayout root fails here.
      FrameLayout frameLayoutPermission = (FrameLayout) rootView;

      id = R.id.text_view_permission_content;
      TextView textViewPermissionContent = ViewBindings.findChildViewById(rootView, id);
      if (textViewPermissionContent == null) {
        break missingId;
      }

      id = R.id.text_view_permission_title;
      TextView textViewPermissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewPermissionTitle == null) {
        break missingId;
      }

      return new PermissionLayoutBinding((FrameLayout) rootView, buttonPermission,
          frameLayoutPermission, textViewPermissionContent, textViewPermissionTitle);
    }
    // The id's resource name goes into the message so the missing view can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
