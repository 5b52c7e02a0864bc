/*
 * View binding for a screen with a LinearLayout root holding an apply button, four check boxes, an
 * options container, and a radio group with two buttons. The inflate overloads inflate the layout
 * detached, optionally add it to the parent and pass the root to bind. bind looks the nine
 * children up by id in declaration order and throws NullPointerException naming the first one
 * missing, so all nine must exist in the layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.custom_views.PrimaryProcessButton;

/**
 * A view binding for layouts which don't have variable bindings.
 */
public final class TestUserModeBinding implements ViewBinding {
  public final LinearLayout root;

  @NonNull
  public final PrimaryProcessButton btnApply;

  @NonNull
  public final CheckBox checkOption1;

  @NonNull
  public final CheckBox checkOption2;

  @NonNull
  public final CheckBox checkOption3;

  @NonNull
  public final CheckBox checkOption4;

  @NonNull
  public final LinearLayout layoutModeOptions;

  @NonNull
  public final RadioGroup radioGroupMode;

  @NonNull
  public final RadioButton radioInit;

  @NonNull
  public final RadioButton radioMode;

  public TestUserModeBinding(LinearLayout root, PrimaryProcessButton btnApply,
      CheckBox checkOption1, CheckBox checkOption2, CheckBox checkOption3, CheckBox checkOption4,
      LinearLayout layoutModeOptions, RadioGroup radioGroupMode, RadioButton radioInit,
      RadioButton radioMode) {
    this.root = root;
    this.btnApply = btnApply;
    this.checkOption1 = checkOption1;
    this.checkOption2 = checkOption2;
    this.checkOption3 = checkOption3;
    this.checkOption4 = checkOption4;
    this.layoutModeOptions = layoutModeOptions;
    this.radioGroupMode = radioGroupMode;
    this.radioInit = radioInit;
    this.radioMode = radioMode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TestUserModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestUserModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so bind receives this layout's root; attaching happens
    // below.
    View root = inflater.inflate(R.layout.test_user_mode_fragment, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when parent is null and attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestUserModeBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is set before every lookup, so a break exits with the failing id in hand.
    missingId: {
      id = R.id.btn_apply;
      PrimaryProcessButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.checkOption1;
      CheckBox checkOption1 = ViewBindings.findChildViewById(rootView, id);
      if (checkOption1 == null) {
        break missingId;
      }

      id = R.id.checkOption2;
      CheckBox checkOption2 = ViewBindings.findChildViewById(rootView, id);
      if (checkOption2 == null) {
        break missingId;
      }

      id = R.id.checkOption3;
      CheckBox checkOption3 = ViewBindings.findChildViewById(rootView, id);
      if (checkOption3 == null) {
        break missingId;
      }

      // Example: if checkOption4 is missing, the break skips the remaining lookups, id still holds
      // R.id.checkOption4, and the exception message names that resource.
      id = R.id.checkOption4;
      CheckBox checkOption4 = ViewBindings.findChildViewById(rootView, id);
      if (checkOption4 == null) {
        break missingId;
      }

      id = R.id.layoutModeOptions;
      LinearLayout layoutModeOptions = ViewBindings.findChildViewById(rootView, id);
      if (layoutModeOptions == null) {
        break missingId;
      }

      // The radio group and its two buttons are each looked up from the root, not from the group,
      // so the search does not depend on how they are nested.
      id = R.id.radioGroupMode;
      RadioGroup radioGroupMode = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupMode == null) {
        break missingId;
      }

      id = R.id.radioInit;
      RadioButton radioInit = ViewBindings.findChildViewById(rootView, id);
      if (radioInit == null) {
        break missingId;
      }

      id = R.id.radioMode;
      RadioButton radioMode = ViewBindings.findChildViewById(rootView, id);
      if (radioMode == null) {
        break missingId;
      }

      // Only reached when all nine views were found; the root must be a LinearLayout for the cast.
      return new TestUserModeBinding((LinearLayout) rootView, btnApply, checkOption1, checkOption2,
          checkOption3, checkOption4, layoutModeOptions, radioGroupMode, radioInit, radioMode);
    }
    // getResourceName turns the integer id into its package, type and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
