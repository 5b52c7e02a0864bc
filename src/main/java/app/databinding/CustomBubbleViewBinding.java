/*
 * Binds the views of the custom_bubble_view layout by id. inflate creates the tree and hands its
 * root to bind, which looks up six required children and stores them. Unlike the gradient bubble
 * binding, bodyContainer here is a FrameLayout and there is no icon view. A lookup miss ends in an
 * exception rather than a binding with null fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvira.alyac.R;

public final class CustomBubbleViewBinding implements ViewBinding {
  /**
   * getRoot returns this field. bind casts the given view to FrameLayout, so a layout with another
   * root type fails there.
   */
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout bodyContainer;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final FrameLayout ivTail;

  @NonNull
  public final ImageView ivTailFill;

  @NonNull
  public final ImageView ivTailStroke;

  @NonNull
  public final TextView tvMessage;

  public CustomBubbleViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bodyContainer, @NonNull FrameLayout contentContainer,
      @NonNull FrameLayout ivTail, @NonNull ImageView ivTailFill,
      @NonNull ImageView ivTailStroke, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.bodyContainer = bodyContainer;
    this.contentContainer = contentContainer;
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
  public static CustomBubbleViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomBubbleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps inflation and attachment apart. With
    // attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.custom_bubble_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomBubbleViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup first stores its id, so a break leaves id naming the first missing view in the
    // order bodyContainer, contentContainer, ivTail, ivTailFill, ivTailStroke, tvMessage.
    missingId: {
      id = R.id.bodyContainer;
      // A view that has this id but is not a FrameLayout raises ClassCastException here, not the
      // missing-view exception.
      FrameLayout bodyContainer = ViewBindings.findChildViewById(rootView, id);
      if (bodyContainer == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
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

      return new CustomBubbleViewBinding((FrameLayout) rootView, bodyContainer, contentContainer,
          ivTail, ivTailFill, ivTailStroke, tvMessage);
    }
    // The message uses the resource name of the missing id, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
