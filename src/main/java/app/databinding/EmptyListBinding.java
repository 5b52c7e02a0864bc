/*
 * View binding for a placeholder layout shown when a list is empty, holding an image and two text
 * views under a ConstraintLayout root. The inflate overloads inflate the layout detached,
 * optionally add it to the parent, then pass the root to bind. bind looks each child up by id in
 * order and throws on the first one that is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
public final class EmptyListBinding implements ViewBinding {
  public final ConstraintLayout root;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textViewGoList;

  @NonNull
  public final TextView textViewMessage;

  public EmptyListBinding(ConstraintLayout root, ImageView imageView, TextView textViewGoList,
      TextView textViewMessage) {
    this.root = root;
    this.imageView = imageView;
    this.textViewGoList = textViewGoList;
    this.textViewMessage = textViewMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static EmptyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root for bind; with true it
    // would return the parent instead.
    View root = inflater.inflate(com.dorvira.alyac.R.layout.inner_empty_list_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id to the shared variable first, so breaking out of this block leaves
    // the id of the first missing view for the message below.
    missingId: {
      id = R.id.image_view;
      // The image view id is taken from com.igaworks.ssp.R, while the other two come from
      // com.dorvira.alyac.R.
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = com.dorvira.alyac.R.id.text_view_go_list;
      TextView textViewGoList = ViewBindings.findChildViewById(rootView, id);
      if (textViewGoList == null) {
        break missingId;
      }

      id = com.dorvira.alyac.R.id.text_view_message;
      TextView textViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessage == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout.
      return new EmptyListBinding((ConstraintLayout) rootView, imageView, textViewGoList,
          textViewMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
