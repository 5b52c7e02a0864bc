/*
 * Holds the views of one list item row (check box, arrow, detected image, two category labels, a
 * detect count, three level labels and an "other" label) under a LinearLayout root. Inflation
 * creates the layout detached, optionally adds it to the parent, and then calls bind. bind looks
 * up each child by id in a fixed order and builds the binding only when every view is present.
 * Otherwise it throws with the resource name of the first view it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvira.alyac.R;

public final class ListItemVallaVikBinding implements ViewBinding {
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView imageViewArrow;

  @NonNull
  public final ImageView ivDetectedImage;

  @NonNull
  public final TextView textViewCategory1;

  @NonNull
  public final TextView textViewCategory2;

  @NonNull
  public final TextView textViewDetectCount;

  @NonNull
  public final TextView textViewLevelDanger;

  @NonNull
  public final TextView textViewLevelLow;

  @NonNull
  public final TextView textViewLevelNormal;

  @NonNull
  public final TextView textViewOther;

  public ListItemVallaVikBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkBox, @NonNull ImageView imageViewArrow,
      @NonNull ImageView ivDetectedImage, @NonNull TextView textViewCategory1,
      @NonNull TextView textViewCategory2, @NonNull TextView textViewDetectCount,
      @NonNull TextView textViewLevelDanger, @NonNull TextView textViewLevelLow,
      @NonNull TextView textViewLevelNormal, @NonNull TextView textViewOther) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.imageViewArrow = imageViewArrow;
    this.ivDetectedImage = ivDetectedImage;
    this.textViewCategory1 = textViewCategory1;
    this.textViewCategory2 = textViewCategory2;
    this.textViewDetectCount = textViewDetectCount;
    this.textViewLevelDanger = textViewLevelDanger;
    this.textViewLevelLow = textViewLevelLow;
    this.textViewLevelNormal = textViewLevelNormal;
    this.textViewOther = textViewOther;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemVallaVikBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemVallaVikBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout inflated is list_item_privacy_image, and bind below expects that layout's ids.
    View root = inflater.inflate(R.layout.list_item_privacy_image, parent, false);
    if (attachToParent) {
      // Attached only after inflating detached, so that root stays the row view passed to bind.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemVallaVikBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view
    int id;
    // A labeled block lets any failed lookup jump past the constructor call straight to the error
    // path.
    missingId: {
      // id is set before each lookup so that, on failure, it still holds the id that was missing.
      id = R.id.check_box;
      // findChildViewById searches the descendants of rootView, so views nested inside inner
      // layouts are found too.
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.image_view_arrow;
      ImageView imageViewArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewArrow == null) {
        break missingId;
      }

      id = R.id.iv_detected_image;
      ImageView ivDetectedImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDetectedImage == null) {
        break missingId;
      }

      // Lookups run in this order. If both category views are missing, only text_view_category_1
      // is reported.
      id = R.id.text_view_category_1;
      TextView textViewCategory1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewCategory1 == null) {
        break missingId;
      }

      id = R.id.text_view_category_2;
      TextView textViewCategory2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewCategory2 == null) {
        break missingId;
      }

      id = R.id.text_view_detect_count;
      TextView textViewDetectCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewDetectCount == null) {
        break missingId;
      }

      id = R.id.text_view_level_danger;
      TextView textViewLevelDanger = ViewBindings.findChildViewById(rootView, id);
      if (textViewLevelDanger == null) {
        break missingId;
      }

      id = R.id.text_view_level_low;
      TextView textViewLevelLow = ViewBindings.findChildViewById(rootView, id);
      if (textViewLevelLow == null) {
        break missingId;
      }

      id = R.id.text_view_level_normal;
      TextView textViewLevelNormal = ViewBindings.findChildViewById(rootView, id);
      if (textViewLevelNormal == null) {
        break missingId;
      }

      id = R.id.text_view_other;
      TextView textViewOther = ViewBindings.findChildViewById(rootView, id);
      if (textViewOther == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even when every
      // child was found.
      return new ListItemVallaVikBinding((LinearLayout) rootView, checkBox, imageViewArrow,
          ivDetectedImage, textViewCategory1, textViewCategory2, textViewDetectCount,
          textViewLevelDanger, textViewLevelLow, textViewLevelNormal, textViewOther);
    }
    // getResourceName yields a name of the form package:type/entry. For example, if only the arrow
    // is missing, the message ends with that form for image_view_arrow.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so callers never receive a
    // partly built binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
