/*
 * Abstract binding for fragment_page_privacy_storage_image_viewer that exposes seventeen views as
 * final fields. ImageViewerBinding locates them with mapBindings and passes them to the
 * constructor in the parameter order below. Because the layout declares no variables, nothing here
 * updates the views, and any content must be set through these references. The static factories
 * inflate the layout or bind an existing root, all through ViewDataBinding with this one layout
 * id, and they use the default component when none is given.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvira.alyac.R;
import com.dorvira.alyac.view.FixedViewPager;
public abstract class VallaVikViewerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageViewBackBtn;

  @NonNull
  public final ImageView imageViewCenterDetail;

  @NonNull
  public final LinearLayout layoutImageInfo;

  @NonNull
  public final ConstraintLayout layoutImageList;

  @NonNull
  public final RecyclerView recyclerViewBottomViewer;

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

  @NonNull
  public final TextView textViewShowDetail;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final View viewActionBar;

  /**
   * ImageViewerBinding fills this field from slot 1 (view_pager_image).
   */
  @NonNull
  public final FixedViewPager viewPagerImage;

  @NonNull
  public final View viewStatusBar;

  /**
   * Takes seventeen views in alphabetical field order rather than layout order. ImageViewerBinding
   * maps its slots to this order, so adding or removing a parameter means reordering that call
   * too.
   */
  public VallaVikViewerBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView imageViewBackBtn, ImageView imageViewCenterDetail, LinearLayout layoutImageInfo,
      ConstraintLayout layoutImageList, RecyclerView recyclerViewBottomViewer, TextView textViewCategory1,
      TextView textViewCategory2, TextView textViewDetectCount, TextView textViewLevelDanger,
      TextView textViewLevelLow, TextView textViewLevelNormal, TextView textViewOther,
      TextView textViewShowDetail, TextView textViewTitle, View viewActionBar,
      FixedViewPager viewPagerImage, View viewStatusBar) {
    // 0 observed fields, consistent with ImageViewerBinding.onFieldChange returning false.
    super(_bindingComponent, _root, 0);
    this.imageViewBackBtn = imageViewBackBtn;
    this.imageViewCenterDetail = imageViewCenterDetail;
    this.layoutImageInfo = layoutImageInfo;
    this.layoutImageList = layoutImageList;
    this.recyclerViewBottomViewer = recyclerViewBottomViewer;
    this.textViewCategory1 = textViewCategory1;
    this.textViewCategory2 = textViewCategory2;
    this.textViewDetectCount = textViewDetectCount;
    this.textViewLevelDanger = textViewLevelDanger;
    this.textViewLevelLow = textViewLevelLow;
    this.textViewLevelNormal = textViewLevelNormal;
    this.textViewOther = textViewOther;
    this.textViewShowDetail = textViewShowDetail;
    this.textViewTitle = textViewTitle;
    this.viewActionBar = viewActionBar;
    this.viewPagerImage = viewPagerImage;
    this.viewStatusBar = viewStatusBar;
  }

  @NonNull
  public static VallaVikViewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VallaVikViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the parent-less variant below, so the layout id
    // appears in three places: here, there and in bind.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_page_privacy_storage_image_viewer, root, attachToRoot, component);
  }

  @NonNull
  public static VallaVikViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VallaVikViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the caller must add the returned root to a hierarchy.
    return ViewDataBinding.<VallaVikViewerBinding>inflateInternal(inflater, R.layout.fragment_page_privacy_storage_image_viewer, null, false, component);
  }

  public static VallaVikViewerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VallaVikViewerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a root already inflated from this layout and casts the library's result to this type.
    return (VallaVikViewerBinding) ViewDataBinding.bind(component, view, R.layout.fragment_page_privacy_storage_image_viewer);
  }
}
