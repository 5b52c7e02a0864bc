/*
 * Holds typed references to the views of the fragment_page_image_comparison_list layout, plus an
 * ImageCleanViewModel variable, on top of the data binding library's ViewDataBinding. Callers get
 * an instance through bind or an inflate overload. The overloads without a component argument fill
 * in DataBindingUtil's default component and forward to the deprecated ones. Those hand this
 * layout id to ViewDataBinding and cast the result to this type. A concrete subclass supplies
 * setViewModel; the view fields are set once in the constructor and never change.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvira.alyac.R;
import com.dorvira.alyac.advertisement.v2.view.DisplayAdLayout;
import com.dorvira.alyac.ui.custom_views.CheckableImageView;
import com.dorvira.alyac.ui.custom_views.PrimaryProcessButton;
import com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomHeaderBarLayout;
import app.imagecompare6.ImageCleanViewModel;

public abstract class ImageComparisonListBinding extends ViewDataBinding {

  @NonNull
  public final View backgroundSnsFileViewBottom;

  @NonNull
  public final CheckableImageView checkBoxSelectAll;

  @NonNull
  public final DisplayAdLayout displayAdLayout;

  @NonNull
  public final FrameLayout imageDetailFrame;

  @NonNull
  public final ImageView imageViewAiImage;

  @NonNull
  public final CheckableImageView imageViewCheckBox;

  @NonNull
  public final PrimaryProcessButton layoutBottomView;

  @NonNull
  public final CustomHeaderBarLayout layoutCustomHeaderBar;

  @NonNull
  public final LinearLayout linearLayoutAiImageSub;

  @NonNull
  public final LinearLayout llFImageComparisonList;

  @NonNull
  public final ImageView lottieAiView;

  @NonNull
  public final RecyclerView recyclerViewComparisonDetail;

  @NonNull
  public final TextView textViewSelectionCount;

  /**
   * Returned as is by getViewModel; nothing in this class assigns it, so it starts as null.
   */
  public ImageCleanViewModel mViewModel;

  public ImageComparisonListBinding(DataBindingComponent component, View view,
      View backgroundSnsFileViewBottom, CheckableImageView checkBoxSelectAll,
      DisplayAdLayout displayAdLayout, FrameLayout imageDetailFrame, ImageView imageViewAiImage,
      CheckableImageView imageViewCheckBox, PrimaryProcessButton layoutBottomView,
      CustomHeaderBarLayout layoutCustomHeaderBar, LinearLayout linearLayoutAiImageSub,
      LinearLayout llFImageComparisonList, ImageView lottieAiView,
      RecyclerView recyclerViewComparisonDetail, TextView textViewSelectionCount) {
    // The third argument is the count of observable local fields; 0 means the base class watches
    // no observable objects for this binding.
    super(component, view, 0);
    this.backgroundSnsFileViewBottom = backgroundSnsFileViewBottom;
    this.checkBoxSelectAll = checkBoxSelectAll;
    this.displayAdLayout = displayAdLayout;
    this.imageDetailFrame = imageDetailFrame;
    this.imageViewAiImage = imageViewAiImage;
    this.imageViewCheckBox = imageViewCheckBox;
    this.layoutBottomView = layoutBottomView;
    this.layoutCustomHeaderBar = layoutCustomHeaderBar;
    this.linearLayoutAiImageSub = linearLayoutAiImageSub;
    this.llFImageComparisonList = llFImageComparisonList;
    this.lottieAiView = lottieAiView;
    this.recyclerViewComparisonDetail = recyclerViewComparisonDetail;
    this.textViewSelectionCount = textViewSelectionCount;
  }

  @Nullable
  public ImageCleanViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable ImageCleanViewModel viewModel);

  public static ImageComparisonListBinding bind(@NonNull View view) {
    // The view must have been inflated from fragment_page_image_comparison_list, because the
    // result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImageComparisonListBinding bind(@NonNull View view, @Nullable Object component) {
    // Any component passed in is forwarded untouched; the cast assumes that the binding built for
    // this layout id extends this class.
    return (ImageComparisonListBinding)ViewDataBinding.bind(component, view, R.layout.fragment_page_image_comparison_list);
  }

  @NonNull
  public static ImageComparisonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root, the root supplies the layout parameters for the inflated view, and
    // attachToRoot decides whether the view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImageComparisonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ImageComparisonListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_page_image_comparison_list, root, attachToRoot, component);
  }

  @NonNull
  public static ImageComparisonListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImageComparisonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, with root null and attachToRoot false.
    return (ImageComparisonListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_page_image_comparison_list, null, false, component);
  }
}
