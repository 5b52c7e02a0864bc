/*
 * Holds direct references to the views of the list_item_detected_category_info layout and offers
 * static ways to inflate that layout or bind to a copy that is already inflated. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with that layout ID, and every bind overload
 * ends in ViewDataBinding.bind. In both cases the library builds the concrete subclass and hands
 * the found views to the constructor. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). No variables or observable fields are declared, so the
 * binding does nothing beyond locating views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvira.alyac.R;

/**
 * Abstract: callers get instances only from inflate or bind, which return the library-built
 * subclass for this layout.
 */
public abstract class DetectedCategoryInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageViewArrow;

  @NonNull
  public final ImageView imageViewIcon;

  @NonNull
  public final LinearLayout layoutGuide;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final TextView textViewCount;

  @NonNull
  public final TextView textViewDetectSuffix;

  @NonNull
  public final TextView textViewGuide;

  @NonNull
  public final TextView textViewLevelDanger;

  @NonNull
  public final TextView textViewLevelLow;

  @NonNull
  public final TextView textViewLevelNormal;

  @NonNull
  public final TextView textViewSubGuide1;

  @NonNull
  public final TextView textViewSubGuide2;

  @NonNull
  public final TextView textViewSubGuideTitle1;

  @NonNull
  public final TextView textViewSubGuideTitle2;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final View viewDivider;

  public DetectedCategoryInfoBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView imageViewArrow, ImageView imageViewIcon, LinearLayout layoutGuide,
      LinearLayout layoutMain, TextView textViewCount, TextView textViewDetectSuffix,
      TextView textViewGuide, TextView textViewLevelDanger, TextView textViewLevelLow,
      TextView textViewLevelNormal, TextView textViewSubGuide1, TextView textViewSubGuide2,
      TextView textViewSubGuideTitle1, TextView textViewSubGuideTitle2, TextView textViewTitle,
      View viewDivider) {
    // The 0 tells ViewDataBinding there are no observable fields to watch; each view argument is
    // then stored unchanged in the field of the same name.
    super(_bindingComponent, _root, 0);
    this.imageViewArrow = imageViewArrow;
    this.imageViewIcon = imageViewIcon;
    this.layoutGuide = layoutGuide;
    this.layoutMain = layoutMain;
    this.textViewCount = textViewCount;
    this.textViewDetectSuffix = textViewDetectSuffix;
    this.textViewGuide = textViewGuide;
    this.textViewLevelDanger = textViewLevelDanger;
    this.textViewLevelLow = textViewLevelLow;
    this.textViewLevelNormal = textViewLevelNormal;
    this.textViewSubGuide1 = textViewSubGuide1;
    this.textViewSubGuide2 = textViewSubGuide2;
    this.textViewSubGuideTitle1 = textViewSubGuideTitle1;
    this.textViewSubGuideTitle2 = textViewSubGuideTitle2;
    this.textViewTitle = textViewTitle;
    this.viewDivider = viewDivider;
  }

  @NonNull
  public static DetectedCategoryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, which is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetectedCategoryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated view is added to root; with false,
    // root only supplies layout parameters for the new view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_detected_category_info, root, attachToRoot, component);
  }

  public static DetectedCategoryInfoBinding bind(@NonNull View view) {
    // The view passed in is expected to be the root of an inflated
    // list_item_detected_category_info layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DetectedCategoryInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the subclass registered for this layout ID.
    return (DetectedCategoryInfoBinding) ViewDataBinding.bind(component, view, R.layout.list_item_detected_category_info);
  }

  @NonNull
  public static DetectedCategoryInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Used when no parent is known yet; it chains to the null-parent overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetectedCategoryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false mean the root's layout attributes have no parent to resolve against,
    // so whoever adds the view later supplies its layout parameters.
    return (DetectedCategoryInfoBinding)inflateInternal(inflater, R.layout.list_item_detected_category_info, null, false, component);
  }
}
