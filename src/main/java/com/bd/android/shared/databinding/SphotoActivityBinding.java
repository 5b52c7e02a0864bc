/*
 * Binds the sphoto_activity layout to typed fields: inflate builds the view tree, then bind looks
 * up the required PreviewView under the root and wraps both in an instance. The root must be a
 * LinearLayout because bind casts it, and a missing preview view ends in a NullPointerException
 * naming the resource.
 */
package com.bd.android.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bd.android.shared.R;

public final class SphotoActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PreviewView unlockFrame;

  private SphotoActivityBinding(@NonNull LinearLayout rootView, @NonNull PreviewView unlockFrame) {
    this.rootView = rootView;
    this.unlockFrame = unlockFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SphotoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SphotoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when a parent is given, so the parent supplies layout
    // params while attaching happens only through the explicit addView below.
    View root = inflater.inflate(R.layout.sphoto_activity, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SphotoActivityBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.unlock_frame;
      PreviewView unlockFrame = ViewBindings.findChildViewById(rootView, id);
      if (unlockFrame == null) {
        break missingId;
      }

      return new SphotoActivityBinding((LinearLayout) rootView, unlockFrame);
    }
    // The labelled block is left only on a failed lookup, so id still holds the ID that was
    // searched for and names the missing view in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
