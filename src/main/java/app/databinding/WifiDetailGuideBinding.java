/*
 * Holds the nine views of the fragment_page_wifi_detail_guide layout: a header bar, an ad
 * container, a signal icon, two RecyclerViews and four TextViews for the SSID, grade, grade title
 * and a no-history message. It also offers static inflate and bind entry points. Inflation goes
 * through ViewDataBinding.inflateInternal and binding through ViewDataBinding.bind with that
 * layout ID, and the library supplies the found views to the constructor. No variables or
 * observable fields are declared, so the binding only exposes views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvira.alyac.R;
import com.dorvira.alyac.advertisement.v2.view.DisplayAdLayout;
import com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomHeaderBarLayout;

/**
 * Abstract; instances come only from the static inflate and bind methods.
 */
public abstract class WifiDetailGuideBinding extends ViewDataBinding {
  @NonNull
  public final DisplayAdLayout displayAdLayout;

  @NonNull
  public final ImageView imageViewWifiSignalIcon;

  @NonNull
  public final CustomHeaderBarLayout layoutCustomHeaderBar;

  /**
   * Two independent lists share this layout, one for history and one for info;
   * textViewWifiNoHistory sits alongside them as a separate view.
   */
  @NonNull
  public final RecyclerView recyclerViewWifiDetailDialogHistory;

  @NonNull
  public final RecyclerView recyclerViewWifiDetailDialogInfo;

  @NonNull
  public final TextView textViewWifiDetailDialogSsid;

  @NonNull
  public final TextView textViewWifiDetailGrade;

  @NonNull
  public final TextView textViewWifiDetailGradeTitle;

  @NonNull
  public final TextView textViewWifiNoHistory;

  public WifiDetailGuideBinding(DataBindingComponent _bindingComponent, View _root,
      DisplayAdLayout displayAdLayout, ImageView imageViewWifiSignalIcon,
      CustomHeaderBarLayout layoutCustomHeaderBar,
      RecyclerView recyclerViewWifiDetailDialogHistory,
      RecyclerView recyclerViewWifiDetailDialogInfo, TextView textViewWifiDetailDialogSsid,
      TextView textViewWifiDetailGrade, TextView textViewWifiDetailGradeTitle,
      TextView textViewWifiNoHistory) {
    // 0 means no observable fields are tracked; each view is stored unchanged in its matching
    // field.
    super(_bindingComponent, _root, 0);
    this.displayAdLayout = displayAdLayout;
    this.imageViewWifiSignalIcon = imageViewWifiSignalIcon;
    this.layoutCustomHeaderBar = layoutCustomHeaderBar;
    this.recyclerViewWifiDetailDialogHistory = recyclerViewWifiDetailDialogHistory;
    this.recyclerViewWifiDetailDialogInfo = recyclerViewWifiDetailDialogInfo;
    this.textViewWifiDetailDialogSsid = textViewWifiDetailDialogSsid;
    this.textViewWifiDetailGrade = textViewWifiDetailGrade;
    this.textViewWifiDetailGradeTitle = textViewWifiDetailGradeTitle;
    this.textViewWifiNoHistory = textViewWifiNoHistory;
  }

  @NonNull
  public static WifiDetailGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WifiDetailGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root the inflated view joins root; with false it is
    // only measured against root's layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_page_wifi_detail_guide, root, attachToRoot, component);
  }

  public static WifiDetailGuideBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_page_wifi_detail_guide with the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WifiDetailGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the library registers this layout ID to a subclass of this type.
    return (WifiDetailGuideBinding) ViewDataBinding.bind(component, view, R.layout.fragment_page_wifi_detail_guide);
  }

  @NonNull
  public static WifiDetailGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers that have no parent container yet.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WifiDetailGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root's layout attributes stay unresolved until the view is added to
    // a container that gives it layout parameters.
    return (WifiDetailGuideBinding)inflateInternal(inflater, R.layout.fragment_page_wifi_detail_guide, null, false, component);
  }
}
