/*
 * Looks up six child views of the fragment_data_universe_sub_tab layout and exposes them as final
 * fields, along with the root ConstraintLayout. Inflation and binding are split: inflate only
 * creates the view tree and optionally attaches it, then hands the root to bind. bind finds each
 * required child in a fixed order and either builds the binding or throws a NullPointerException
 * naming the first id it could not find. The empty-state child is wrapped in its own nested
 * binding rather than stored as a plain view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvira.alyac.R;

public final class DorriVanSubTabBinding implements ViewBinding {
  public final ConstraintLayout root;

  @NonNull
  public final LinearLayout bannerEventAd;

  @NonNull
  public final TextView bannerEventText1;

  @NonNull
  public final TextView bannerEventText2;

  @NonNull
  public final InnerDatauEmptyPageLayoutBinding layoutEmpty;

  @NonNull
  public final View viewEventAdDim;

  @NonNull
  public final WebView webView;

  public DorriVanSubTabBinding(ConstraintLayout root,
      LinearLayout bannerEventAd, TextView bannerEventText1,
      TextView bannerEventText2, InnerDatauEmptyPageLayoutBinding layoutEmpty,
      View viewEventAdDim, WebView webView) {
    this.root = root;
    this.bannerEventAd = bannerEventAd;
    this.bannerEventText1 = bannerEventText1;
    this.bannerEventText2 = bannerEventText2;
    this.layoutEmpty = layoutEmpty;
    this.viewEventAdDim = viewEventAdDim;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DorriVanSubTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DorriVanSubTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // left to the next step so that bind always receives the layout's own root. With
    // attachToParent true and a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_data_universe_sub_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DorriVanSubTabBinding bind(@NonNull View rootView) {
    // id always holds the view looked up last, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.banner_event_ad;
      LinearLayout bannerEventAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerEventAd == null) {
        break missingId;
      }

      id = R.id.banner_event_text1;
      TextView bannerEventText1 = ViewBindings.findChildViewById(rootView, id);
      if (bannerEventText1 == null) {
        break missingId;
      }

      id = R.id.banner_event_text2;
      TextView bannerEventText2 = ViewBindings.findChildViewById(rootView, id);
      if (bannerEventText2 == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      // The nested binding is built before the later lookups, so it is created even when
      // view_event_ad_dim or web_view then turns out to be missing.
      InnerDatauEmptyPageLayoutBinding binding_layoutEmpty = InnerDatauEmptyPageLayoutBinding.bind(layoutEmpty);

      id = R.id.view_event_ad_dim;
      View viewEventAdDim = ViewBindings.findChildViewById(rootView, id);
      if (viewEventAdDim == null) {
        break missingId;
      }

      // This id comes from another package's R class rather than the app's own, so the layout's
      // web view must use that identifier.
      id = com.igaworks.ssp.R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException.
      return new DorriVanSubTabBinding((ConstraintLayout) rootView, bannerEventAd,
          bannerEventText1, bannerEventText2, binding_layoutEmpty, viewEventAdDim, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
