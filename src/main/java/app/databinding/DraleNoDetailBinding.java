/*
 * Holds typed references to the fifteen views of the fragment_page_fishing_app_detail layout,
 * among them a header bar, a display ad container, a RecyclerView, a ProgressBar and two action
 * views, and provides static inflate and bind entry points. Inflating goes through
 * ViewDataBinding.inflateInternal with that layout ID, and binding an existing view through
 * ViewDataBinding.bind. Either way the library creates the concrete subclass, finds the views and
 * passes them to the constructor in its declared order. No variables or observable fields exist,
 * so the class only gives callers access to views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvira.alyac.R;
import com.dorvira.alyac.advertisement.v2.view.DisplayAdLayout;
import com.dorvira.alyac.ui.custom_views.ButtonTypefaceTextView;
import com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomHeaderBarLayout;

/**
 * Abstract; a caller obtains the concrete instance from one of the static methods below rather
 * than by constructing it.
 */
public abstract class DraleNoDetailBinding extends ViewDataBinding {
  /**
   * buttonDelete and buttonExecute are ButtonTypefaceTextView instances, not
   * android.widget.Button, so code handling them must use that type.
   */
  @NonNull
  public final ButtonTypefaceTextView buttonDelete;

  @NonNull
  public final ButtonTypefaceTextView buttonExecute;

  @NonNull
  public final DisplayAdLayout displayAdvertisementLayout;

  @NonNull
  public final ImageView imageViewDangerLevel;

  @NonNull
  public final ImageView imageViewIcon;

  @NonNull
  public final LinearLayout layoutBtnArea;

  @NonNull
  public final CustomHeaderBarLayout layoutCustomHeaderBar;

  @NonNull
  public final LinearLayout layoutInfoBody;

  @NonNull
  public final ProgressBar progressBarDraleNo;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textViewAppLabel;

  @NonNull
  public final TextView textViewDangerLevel;

  @NonNull
  public final TextView textViewInstalledDate;

  @NonNull
  public final TextView textViewSummary;

  @NonNull
  public final TextView textViewTitle;

  public DraleNoDetailBinding(DataBindingComponent _bindingComponent, View _root,
      ButtonTypefaceTextView buttonDelete, ButtonTypefaceTextView buttonExecute,
      DisplayAdLayout displayAdvertisementLayout, ImageView imageViewDangerLevel,
      ImageView imageViewIcon, LinearLayout layoutBtnArea,
      CustomHeaderBarLayout layoutCustomHeaderBar, LinearLayout layoutInfoBody,
      ProgressBar progressBarDraleNo, RecyclerView recyclerView, TextView textViewAppLabel,
      TextView textViewDangerLevel, TextView textViewInstalledDate, TextView textViewSummary,
      TextView textViewTitle) {
    // 0 means the base class tracks no observable fields for this layout; the views are kept
    // exactly as passed.
    super(_bindingComponent, _root, 0);
    this.buttonDelete = buttonDelete;
    this.buttonExecute = buttonExecute;
    this.displayAdvertisementLayout = displayAdvertisementLayout;
    this.imageViewDangerLevel = imageViewDangerLevel;
    this.imageViewIcon = imageViewIcon;
    this.layoutBtnArea = layoutBtnArea;
    this.layoutCustomHeaderBar = layoutCustomHeaderBar;
    this.layoutInfoBody = layoutInfoBody;
    this.progressBarDraleNo = progressBarDraleNo;
    this.recyclerView = recyclerView;
    this.textViewAppLabel = textViewAppLabel;
    this.textViewDangerLevel = textViewDangerLevel;
    this.textViewInstalledDate = textViewInstalledDate;
    this.textViewSummary = textViewSummary;
    this.textViewTitle = textViewTitle;
  }

  @NonNull
  public static DraleNoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, null unless one was registered through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DraleNoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument makes inflateInternal return DraleNoDetailBinding directly, so no
    // cast is needed here.
    return ViewDataBinding.<DraleNoDetailBinding>inflateInternal(inflater, R.layout.fragment_page_fishing_app_detail, root, attachToRoot, component);
  }

  public static DraleNoDetailBinding bind(@NonNull View view) {
    // Binds to a view already inflated from fragment_page_fishing_app_detail, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DraleNoDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the library mapping fragment_page_fishing_app_detail to a subclass of
    // this type.
    return (DraleNoDetailBinding) ViewDataBinding.bind(component, view, R.layout.fragment_page_fishing_app_detail);
  }

  @NonNull
  public static DraleNoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Covers callers with no parent view at hand.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DraleNoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the root's layout attributes are not resolved, so the view gets its
    // layout parameters when it is later added to a container.
    return (DraleNoDetailBinding)inflateInternal(inflater, R.layout.fragment_page_fishing_app_detail, null, false, component);
  }
}
