/*
 * View binding for a file thumbnail item: a ConstraintLayout root holding a nested container, a
 * frame for image detail, an icon and a file-name label. The inflate overloads inflate detached,
 * optionally attach to the parent, and call bind. bind resolves the four children by id in a fixed
 * order and reports the first missing one by resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.igaworks.ssp.R;

/**
 * A view binding for layouts which don't have variable bindings.
 */
public final class FileThumbnailBinding implements ViewBinding {
  public final ConstraintLayout root;

  /**
   * A child ConstraintLayout found by id, separate from the root field.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout imageDetailFrame;

  @NonNull
  public final ImageView imageViewIcon;

  @NonNull
  public final TextView textViewFileName;

  public FileThumbnailBinding(ConstraintLayout root, ConstraintLayout container,
      FrameLayout imageDetailFrame, ImageView imageViewIcon, TextView textViewFileName) {
    this.root = root;
    this.container = container;
    this.imageDetailFrame = imageDetailFrame;
    this.imageViewIcon = imageViewIcon;
    this.textViewFileName = textViewFileName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FileThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is this layout's root; attaching happens
    // below instead.
    View root = inflater.inflate(com.dorvira.alyac.R.layout.inner_file_thumbnail, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileThumbnailBinding bind(@NonNull View rootView) {
    int id;
    // For example, if only the icon is absent, id still holds the icon's id at the break, and the
    // views found before it are discarded.
    missingId: {
      // The container id is taken from com.igaworks.ssp.R, while the other three come from
      // com.dorvira.alyac.R.
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = com.dorvira.alyac.R.id.image_detail_frame;
      FrameLayout imageDetailFrame = ViewBindings.findChildViewById(rootView, id);
      if (imageDetailFrame == null) {
        break missingId;
      }

      id = com.dorvira.alyac.R.id.image_view_icon;
      ImageView imageViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIcon == null) {
        break missingId;
      }

      id = com.dorvira.alyac.R.id.text_view_file_name;
      TextView textViewFileName = ViewBindings.findChildViewById(rootView, id);
      if (textViewFileName == null) {
        break missingId;
      }

      // All four lookups succeeded; the cast fails unless the layout's top element is a
      // ConstraintLayout.
      return new FileThumbnailBinding((ConstraintLayout) rootView, container, imageDetailFrame,
          imageViewIcon, textViewFileName);
    }
    // Turns the numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
