/*
 * Holds the views of a style and color screen: two scroll areas, three buttons, four spinners, a
 * text input and a result text, under a LinearLayout root. The inflate overloads create the layout
 * detached and pass it to bind. bind resolves each child by id in a fixed order and builds the
 * binding only when all eleven are found. A missing child causes an exception that names the first
 * id it could not find, so callers get either a complete binding or none.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvira.alyac.R;

public final class TestStyleColorFragmentBinding implements ViewBinding {
  public final LinearLayout rootView;

  @NonNull
  public final NestedScrollView allStyleArea;

  @NonNull
  public final Button btnAllStyle;

  @NonNull
  public final Button btnApply;

  @NonNull
  public final Button btnApplyStyle;

  @NonNull
  public final Spinner colorSpinner;

  @NonNull
  public final Spinner fontsSpinner;

  @NonNull
  public final Spinner gravitySpinner;

  @NonNull
  public final EditText inputTxt;

  @NonNull
  public final TextView resultTxt;

  @NonNull
  public final NestedScrollView selectStyleArea;

  @NonNull
  public final Spinner textColorSpinner;

  public TestStyleColorFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull NestedScrollView allStyleArea, @NonNull Button btnAllStyle,
      @NonNull Button btnApply, @NonNull Button btnApplyStyle, @NonNull Spinner colorSpinner,
      @NonNull Spinner fontsSpinner, @NonNull Spinner gravitySpinner,
      @NonNull EditText inputTxt, @NonNull TextView resultTxt,
      @NonNull NestedScrollView selectStyleArea, @NonNull Spinner textColorSpinner) {
    this.rootView = rootView;
    this.allStyleArea = allStyleArea;
    this.btnAllStyle = btnAllStyle;
    this.btnApply = btnApply;
    this.btnApplyStyle = btnApplyStyle;
    this.colorSpinner = colorSpinner;
    this.fontsSpinner = fontsSpinner;
    this.gravitySpinner = gravitySpinner;
    this.inputTxt = inputTxt;
    this.resultTxt = resultTxt;
    this.selectStyleArea = selectStyleArea;
    this.textColorSpinner = textColorSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestStyleColorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestStyleColorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater so that the root view is returned. Adding it to the parent is
    // left to the check below.
    View root = inflater.inflate(R.layout.test_style_color_fragment, parent, false);
    if (attachToParent) {
      // Here parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestStyleColorFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view
    int id;
    // The labeled block exits early on the first null lookup. The code after it runs only on that
    // failure path.
    missingId: {
      // id is assigned before each lookup and read after the block, which is how the error message
      // knows which view failed.
      id = R.id.all_style_area;
      // findChildViewById searches every descendant of rootView, not just its direct children.
      NestedScrollView allStyleArea = ViewBindings.findChildViewById(rootView, id);
      if (allStyleArea == null) {
        break missingId;
      }

      id = R.id.btn_all_style;
      Button btnAllStyle = ViewBindings.findChildViewById(rootView, id);
      if (btnAllStyle == null) {
        break missingId;
      }

      id = R.id.btn_apply;
      Button btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btn_apply_style;
      Button btnApplyStyle = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyStyle == null) {
        break missingId;
      }

      id = R.id.color_spinner;
      // Four Spinner fields share one type, so the ids must match exactly or the wrong spinner is
      // wired.
      Spinner colorSpinner = ViewBindings.findChildViewById(rootView, id);
      if (colorSpinner == null) {
        break missingId;
      }

      id = R.id.fonts_spinner;
      Spinner fontsSpinner = ViewBindings.findChildViewById(rootView, id);
      if (fontsSpinner == null) {
        break missingId;
      }

      id = R.id.gravity_spinner;
      Spinner gravitySpinner = ViewBindings.findChildViewById(rootView, id);
      if (gravitySpinner == null) {
        break missingId;
      }

      id = R.id.input_txt;
      // The id must resolve to an EditText. A plain TextView with this id would fail at assignment
      // with ClassCastException.
      EditText inputTxt = ViewBindings.findChildViewById(rootView, id);
      if (inputTxt == null) {
        break missingId;
      }

      id = R.id.result_txt;
      TextView resultTxt = ViewBindings.findChildViewById(rootView, id);
      if (resultTxt == null) {
        break missingId;
      }

      id = R.id.select_style_area;
      NestedScrollView selectStyleArea = ViewBindings.findChildViewById(rootView, id);
      if (selectStyleArea == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the constructor means all eleven views were found.
      id = R.id.text_color_spinner;
      Spinner textColorSpinner = ViewBindings.findChildViewById(rootView, id);
      if (textColorSpinner == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout.
      return new TestStyleColorFragmentBinding((LinearLayout) rootView, allStyleArea, btnAllStyle,
          btnApply, btnApplyStyle, colorSpinner, fontsSpinner, gravitySpinner, inputTxt, resultTxt,
          selectStyleArea, textColorSpinner);
    }
    // For example, if btn_apply is missing but all_style_area and btn_all_style exist, id still
    // holds btn_apply here and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
