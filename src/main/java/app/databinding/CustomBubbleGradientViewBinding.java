/*
 * Binds the views of the custom_bubble_view_gradient layout by id. inflate builds the view tree,
 * then bind looks up each required child once and keeps it in a final field. A missing child makes
 * bind throw rather than return a partial binding, so every field is non-null once construction
 * succeeds.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvira.alyac.R;

public final class CustomBubbleGradientViewBinding implements ViewBinding {
  /**
   * This is the inflated root, also returned by getRoot. bind casts the view it is given to
   * FrameLayout, so the layout root must be one.
   */
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout bodyContainer;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final ImageView ivBubbleIcon;

  @NonNull
  public final FrameLayout ivTail;

  @NonNull
  public final ImageView ivTailFill;

  @NonNull
  public final ImageView ivTailStroke;

  @NonNull
  public final TextView tvMessage;

  public CustomBubbleGradientViewBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bodyContainer, @NonNull FrameLayout contentContainer,
      @NonNull ImageView ivBubbleIcon, @NonNull FrameLayout ivTail, @NonNull ImageView ivTailFill,
      @NonNull ImageView ivTailStroke, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.bodyContainer = bodyContainer;
    this.contentContainer = contentContainer;
    this.ivBubbleIcon = ivBubbleIcon;
    this.ivTail = ivTail;
    this.ivTailFill = ivTailFill;
    this.ivTailStroke = ivTailStroke;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomBubbleGradientViewBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload uses no parent, so the root gets no parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomBubbleGradientViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params suit it. Attaching is a separate step
    // and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.custom_bubble_view_gradient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomBubbleGradientViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so after a break it holds the id that failed. The checks run
    // in field order and stop at the first miss; a layout lacking both ivTail and tvMessage
    // reports ivTail.
    missingId: {
      id = R.id.bodyContainer;
      // The lookup is cast to the variable's type, so a view with this id that is not a
      // LinearLayout fails with ClassCastException instead of the missing-view error.
      LinearLayout bodyContainer = ViewBindings.findChildViewById(rootView, id);
      if (bodyContainer == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.ivBubbleIcon;
      ImageView ivBubbleIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBubbleIcon == null) {
        break missingId;
      }

      id = R.id.ivTail;
      FrameLayout ivTail = ViewBindings.findChildViewById(rootView, id);
      if (ivTail == null) {
        break missingId;
      }

      id = R.id.ivTailFill;
      ImageView ivTailFill = ViewBindings.findChildViewById(rootView, id);
      if (ivTailFill == null) {
        break missingId;
      }

      id = R.id.ivTailStroke;
      ImageView ivTailStroke = ViewBindings.findChildViewById(rootView, id);
      if (ivTailStroke == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new CustomBubbleGradientViewBinding((FrameLayout) rootView, bodyContainer,
          contentContainer, ivBubbleIcon, ivTail, ivTailFill, ivTailStroke, tvMessage);
    }
    // The numeric id is turned back into its resource name so the exception message says which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
