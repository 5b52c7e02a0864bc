/*
 * Binds the toast_custom layout: inflate builds the view tree from the resource, and bind finds
 * the image and text views by ID and returns an instance holding them with the root.
 * toastLayoutRoot is the same object getRoot returns, taken by casting the root rather than by a
 * lookup.
 */
package com.bd.android.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bd.android.shared.R;

public final class ToastCustomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ToastImage;

  @NonNull
  public final TextView ToastText;

  @NonNull
  public final RelativeLayout toastLayoutRoot;

  private ToastCustomBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ToastImage,
      @NonNull TextView ToastText, @NonNull RelativeLayout toastLayoutRoot) {
    this.rootView = rootView;
    this.ToastImage = ToastImage;
    this.ToastText = ToastText;
    this.toastLayoutRoot = toastLayoutRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that addView below is the only attaching step, and bind always
    // receives the inflated root itself.
    View root = inflater.inflate(R.layout.toast_custom, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastCustomBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    missingId: {
      // Lookups run in field order, and the first one that returns null stops the search, so only
      // that ID is reported.
      id = R.id.ToastImage;
      ImageView ToastImage = ViewBindings.findChildViewById(rootView, id);
      if (ToastImage == null) {
        break missingId;
      }

      id = R.id.ToastText;
      TextView ToastText = ViewBindings.findChildViewById(rootView, id);
      if (ToastText == null) {
        break missingId;
      }

      // No lookup is done for this field, so it can never be reported missing; a root that is not
      // a RelativeLayout throws ClassCastException instead.
      RelativeLayout toastLayoutRoot = (RelativeLayout) rootView;

      return new ToastCustomBinding((RelativeLayout) rootView, ToastImage, ToastText,
          toastLayoutRoot);
    }
    // id still holds the failed lookup's ID, which becomes the resource name in the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
