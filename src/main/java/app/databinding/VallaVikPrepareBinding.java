/*
 * Gives typed access to the 23 views of the fragment_page_privacy_image_prepare layout: a keyword
 * input with its add and clear controls, two RecyclerViews each with a select-or-clear control,
 * four period RadioButtons and a RadioGroup, a scan start button, a loading FrameLayout, a header
 * bar and an ad container. Static inflate methods create the layout through
 * ViewDataBinding.inflateInternal, and bind methods wrap an existing copy through
 * ViewDataBinding.bind. In both cases the library builds the subclass and passes the views in the
 * constructor's order. Nothing is observed or recomputed here; the class only gives access to
 * views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvira.alyac.R;
import com.dorvira.alyac.advertisement.v2.view.DisplayAdLayout;
import com.dorvira.alyac.ui.custom_views.PrimaryProcessButton;
import com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomBubbleViewGradient;
import com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomHeaderBarLayout;

/**
 * Abstract, so callers reach a concrete instance only through the static factories.
 */
public abstract class VallaVikPrepareBinding extends ViewDataBinding {
  /**
   * Despite the btn prefix, btnClearAll, btnDefaultSelectOrClear, btnImportantSelectOrClear and
   * btnKeywordAdd are TextViews and btnClearKeyword is an ImageView; click handling on them goes
   * through the plain View listener API.
   */
  @NonNull
  public final TextView btnClearAll;

  @NonNull
  public final ImageView btnClearKeyword;

  @NonNull
  public final TextView btnDefaultSelectOrClear;

  @NonNull
  public final TextView btnImportantSelectOrClear;

  @NonNull
  public final TextView btnKeywordAdd;

  /**
   * The only btn field typed as a dedicated button class, PrimaryProcessButton.
   */
  @NonNull
  public final PrimaryProcessButton btnStartScan;

  @NonNull
  public final CustomBubbleViewGradient bubblePremium;

  @NonNull
  public final DisplayAdLayout displayAdLayout;

  @NonNull
  public final EditText editKeyword;

  /**
   * The four RadioButton fields below are held separately from this group, so each can be read or
   * checked directly without looking it up in the group.
   */
  @NonNull
  public final RadioGroup groupScanPeriod;

  @NonNull
  public final CustomHeaderBarLayout layoutCustomHeaderBar;

  @NonNull
  public final LinearLayout layoutEditTextKeyword;

  @NonNull
  public final LinearLayout layoutKeywordInfo;

  @NonNull
  public final FrameLayout layoutMlkitLoading;

  @NonNull
  public final RadioButton radioPeriod180Days;

  @NonNull
  public final RadioButton radioPeriod30Days;

  @NonNull
  public final RadioButton radioPeriod90Days;

  @NonNull
  public final RadioButton radioPeriodAll;

  /**
   * Two separate lists, each paired with its own select-or-clear TextView above.
   */
  @NonNull
  public final RecyclerView recyclerViewDefault;

  @NonNull
  public final RecyclerView recyclerViewImportant;

  @NonNull
  public final TextView textViewKeyword;

  @NonNull
  public final TextView textViewKeywordLength;

  @NonNull
  public final View viewBottomGradient;

  public VallaVikPrepareBinding(DataBindingComponent _bindingComponent, View _root,
      TextView btnClearAll, ImageView btnClearKeyword, TextView btnDefaultSelectOrClear,
      TextView btnImportantSelectOrClear, TextView btnKeywordAdd, PrimaryProcessButton btnStartScan,
      CustomBubbleViewGradient bubblePremium, DisplayAdLayout displayAdLayout, EditText editKeyword,
      RadioGroup groupScanPeriod, CustomHeaderBarLayout layoutCustomHeaderBar,
      LinearLayout layoutEditTextKeyword, LinearLayout layoutKeywordInfo,
      FrameLayout layoutMlkitLoading, RadioButton radioPeriod180Days, RadioButton radioPeriod30Days,
      RadioButton radioPeriod90Days, RadioButton radioPeriodAll, RecyclerView recyclerViewDefault,
      RecyclerView recyclerViewImportant, TextView textViewKeyword, TextView textViewKeywordLength,
      View viewBottomGradient) {
    // 0 tells ViewDataBinding no observable fields need listeners; the 23 views are stored in the
    // fields of the same name and order.
    super(_bindingComponent, _root, 0);
    this.btnClearAll = btnClearAll;
    this.btnClearKeyword = btnClearKeyword;
    this.btnDefaultSelectOrClear = btnDefaultSelectOrClear;
    this.btnImportantSelectOrClear = btnImportantSelectOrClear;
    this.btnKeywordAdd = btnKeywordAdd;
    this.btnStartScan = btnStartScan;
    this.bubblePremium = bubblePremium;
    this.displayAdLayout = displayAdLayout;
    this.editKeyword = editKeyword;
    this.groupScanPeriod = groupScanPeriod;
    this.layoutCustomHeaderBar = layoutCustomHeaderBar;
    this.layoutEditTextKeyword = layoutEditTextKeyword;
    this.layoutKeywordInfo = layoutKeywordInfo;
    this.layoutMlkitLoading = layoutMlkitLoading;
    this.radioPeriod180Days = radioPeriod180Days;
    this.radioPeriod30Days = radioPeriod30Days;
    this.radioPeriod90Days = radioPeriod90Days;
    this.radioPeriodAll = radioPeriodAll;
    this.recyclerViewDefault = recyclerViewDefault;
    this.recyclerViewImportant = recyclerViewImportant;
    this.textViewKeyword = textViewKeyword;
    this.textViewKeywordLength = textViewKeywordLength;
    this.viewBottomGradient = viewBottomGradient;
  }

  @NonNull
  public static VallaVikPrepareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which is null unless DataBindingUtil.setDefaultComponent
    // registered one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VallaVikPrepareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true and root is non-null, the new view is added to root; otherwise root
    // only shapes its layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_page_privacy_image_prepare, root, attachToRoot, component);
  }

  public static VallaVikPrepareBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_page_privacy_image_prepare, such as one created by
    // the fragment itself.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VallaVikPrepareBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the library maps this layout ID to a subclass of this type.
    return (VallaVikPrepareBinding) ViewDataBinding.bind(component, view, R.layout.fragment_page_privacy_image_prepare);
  }

  @NonNull
  public static VallaVikPrepareBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the null-parent overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VallaVikPrepareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the root's layout attributes are not resolved until the view
    // is added somewhere.
    return (VallaVikPrepareBinding)inflateInternal(inflater, R.layout.fragment_page_privacy_image_prepare, null, false, component);
  }
}
