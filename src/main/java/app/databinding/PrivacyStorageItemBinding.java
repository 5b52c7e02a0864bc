/*
 * View binding for a selectable storage item in a list: a ConstraintLayout root with a checkable
 * image acting as the check box and an image of the storage. bind finds the two children by id,
 * check box first, and throws NullPointerException naming the first one not found. The inflate
 * overloads feed their freshly inflated root into it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.custom_views.CheckableImageView;

/**
 * A view binding for layouts which don't have variable bindings.
 */
public final class PrivacyStorageItemBinding implements ViewBinding {
  public final ConstraintLayout root;

  @NonNull
  public final CheckableImageView imageViewCheckBox;

  @NonNull
  public final ImageView imageViewStorage;

  public PrivacyStorageItemBinding(ConstraintLayout root, CheckableImageView imageViewCheckBox,
      ImageView imageViewStorage) {
    this.root = root;
    this.imageViewCheckBox = imageViewCheckBox;
    this.imageViewStorage = imageViewStorage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PrivacyStorageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyStorageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the layout root, not the parent, reaches bind; attaching is done
    // manually below.
    View root = inflater.inflate(R.layout.list_item_privacy_storage_selectable_image, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyStorageItemBinding bind(@NonNull View rootView) {
    int id;
    // The id variable tracks the lookup in progress, so a break carries the missing view's id to
    // the error below.
    missingId: {
      id = R.id.image_view_check_box;
      CheckableImageView imageViewCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCheckBox == null) {
        break missingId;
      }

      id = R.id.image_view_storage;
      ImageView imageViewStorage = ViewBindings.findChildViewById(rootView, id);
      if (imageViewStorage == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout at the layout's top.
      return new PrivacyStorageItemBinding((ConstraintLayout) rootView, imageViewCheckBox,
          imageViewStorage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
