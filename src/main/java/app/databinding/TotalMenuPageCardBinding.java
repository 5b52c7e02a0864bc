/*
 * Binds the fragment_total_menu_page_card_layout root with the view binding library, with no
 * variables and no dirty flags. inflate always inflates without attaching, then calls bind on the
 * inflated root. bind looks up three children by id and stops at the first one it cannot find,
 * throwing an exception that names it. The ad-free banner is itself a layout, so bind wraps it in
 * AdFreeBannerBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvira.alyac.R;
import com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomHeaderBarLayout;

public final class TotalMenuPageCardBinding implements ViewBinding {

  @NonNull
  public final AdFreeBannerBinding layoutAlyacAdFreeBanner;

  @NonNull
  public final CustomHeaderBarLayout layoutCustomHeaderBar;

  @NonNull
  public final RecyclerView recyclerView;

  public final LinearLayout root;

  public TotalMenuPageCardBinding(@NonNull LinearLayout root,
      @NonNull AdFreeBannerBinding layoutAlyacAdFreeBanner,
      @NonNull CustomHeaderBarLayout layoutCustomHeaderBar, @NonNull RecyclerView recyclerView) {
    this.root = root;
    this.layoutAlyacAdFreeBanner = layoutAlyacAdFreeBanner;
    this.layoutCustomHeaderBar = layoutCustomHeaderBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TotalMenuPageCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TotalMenuPageCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than the parent, which bind
    // needs; adding it to parent afterwards gives the same attachment.
    View root = inflater.inflate(R.layout.fragment_total_menu_page_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TotalMenuPageCardBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves the block while id still holds the id that was not found, and the error
    // message after the block names that id.
    missingId: {
      id = R.id.layout_alyac_ad_free_banner;
      View layoutAlyacAdFreeBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlyacAdFreeBanner == null) {
        break missingId;
      }
      // The banner view is wrapped in its own binding, which is stored in place of the raw view.
      AdFreeBannerBinding binding_layoutAlyacAdFreeBanner = AdFreeBannerBinding.bind(layoutAlyacAdFreeBanner);

      id = R.id.layout_custom_header_bar;
      CustomHeaderBarLayout layoutCustomHeaderBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustomHeaderBar == null) {
        break missingId;
      }

      // The list's id comes from the ad library's resources.
      id = com.igaworks.ssp.R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new TotalMenuPageCardBinding((LinearLayout) rootView, binding_layoutAlyacAdFreeBanner,
          layoutCustomHeaderBar, recyclerView);
    }
    // Example: if the header bar is missing, id is R.id.layout_custom_header_bar, and the message
    // ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
