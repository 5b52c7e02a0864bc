/*
 * Holds typed references to the storage information page. That page mixes direct views with five
 * included sub-layouts, each of which is wrapped in its own binding object. inflate builds the
 * tree and passes it to bind. bind looks up twenty ids under the root, in a fixed order. Each
 * included view is handed at once to its own binding class's bind, and the object that returns is
 * stored in place of the raw view. The first missing id stops the process, and an exception
 * carrying its resource name is thrown. When every lookup succeeds, the constructor only stores
 * the nineteen child references and the root; nothing is computed or cached.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvira.alyac.R;
import com.dorvira.alyac.advertisement.v2.view.DisplayAdLayout;
import com.dorvira.alyac.ui.font.TypefaceTextView;
import com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomHeaderBarLayout;
import com.dorvira.alyac.user_interface.pages.sub_pages.storage_info.custom_view.SingleLineChartLayout;

public final class StorageInformationBinding implements ViewBinding {
  /**
   * Must be a ConstraintLayout because bind casts the inflated root to this type before it builds
   * the object.
   */
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout advertisementContainer;

  @NonNull
  public final DisplayAdLayout displayAdvertisementLayout;

  /**
   * Stores a binding rather than a view. Views inside the included permission layout are reached
   * through its fields, and its root is that binding's getRoot.
   */
  @NonNull
  public final PermissionLayoutBinding innerPermissionLayout;

  /**
   * layoutApp, layoutAudio, layoutImage and layoutVideo share one binding class. Each wraps a
   * different included view found under its own id, so their child views are separate instances.
   */
  @NonNull
  public final StorageInfoItemBinding layoutApp;

  @NonNull
  public final StorageInfoItemBinding layoutAudio;

  @NonNull
  public final CustomHeaderBarLayout layoutCustomHeaderBar;

  @NonNull
  public final StorageInfoItemBinding layoutImage;

  @NonNull
  public final LinearLayout layoutRecommend;

  @NonNull
  public final LinearLayout layoutStorageRow1;

  @NonNull
  public final LinearLayout layoutStorageRow2;

  @NonNull
  public final StorageInfoItemBinding layoutVideo;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SingleLineChartLayout singleLineChartLayout;

  @NonNull
  public final TypefaceTextView textViewEtc;

  @NonNull
  public final TypefaceTextView textViewTitle;

  @NonNull
  public final TypefaceTextView textViewTotal;

  @NonNull
  public final TypefaceTextView textViewUsage;

  @NonNull
  public final TypefaceTextView textViewUsingPercent;

  @NonNull
  public final TypefaceTextView textViewUsingPercentText;

  @NonNull
  public final TypefaceTextView textViewWarning;

  /**
   * Assigns the twenty references as given. The five binding-typed arguments must come from bind
   * calls on the matching included views, which is how bind builds them.
   */
  public StorageInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout advertisementContainer,
      @NonNull DisplayAdLayout displayAdvertisementLayout,
      @NonNull PermissionLayoutBinding innerPermissionLayout,
      @NonNull StorageInfoItemBinding layoutApp, @NonNull StorageInfoItemBinding layoutAudio,
      @NonNull CustomHeaderBarLayout layoutCustomHeaderBar,
      @NonNull StorageInfoItemBinding layoutImage, @NonNull LinearLayout layoutRecommend,
      @NonNull LinearLayout layoutStorageRow1, @NonNull LinearLayout layoutStorageRow2,
      @NonNull StorageInfoItemBinding layoutVideo, @NonNull NestedScrollView scrollView,
      @NonNull SingleLineChartLayout singleLineChartLayout, @NonNull TypefaceTextView textViewEtc,
      @NonNull TypefaceTextView textViewTitle, @NonNull TypefaceTextView textViewTotal,
      @NonNull TypefaceTextView textViewUsage, @NonNull TypefaceTextView textViewUsingPercent,
      @NonNull TypefaceTextView textViewUsingPercentText,
      @NonNull TypefaceTextView textViewWarning) {
    this.rootView = rootView;
    this.advertisementContainer = advertisementContainer;
    this.displayAdvertisementLayout = displayAdvertisementLayout;
    this.innerPermissionLayout = innerPermissionLayout;
    this.layoutApp = layoutApp;
    this.layoutAudio = layoutAudio;
    this.layoutCustomHeaderBar = layoutCustomHeaderBar;
    this.layoutImage = layoutImage;
    this.layoutRecommend = layoutRecommend;
    this.layoutStorageRow1 = layoutStorageRow1;
    this.layoutStorageRow2 = layoutStorageRow2;
    this.layoutVideo = layoutVideo;
    this.scrollView = scrollView;
    this.singleLineChartLayout = singleLineChartLayout;
    this.textViewEtc = textViewEtc;
    this.textViewTitle = textViewTitle;
    this.textViewTotal = textViewTotal;
    this.textViewUsage = textViewUsage;
    this.textViewUsingPercent = textViewUsingPercent;
    this.textViewUsingPercentText = textViewUsingPercentText;
    this.textViewWarning = textViewWarning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StorageInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, so the root gets no layout parameters until the caller adds
    // it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StorageInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout parameters only. Attachment is always false in this
    // call, so the root is added at most once, by the explicit addView.
    View root = inflater.inflate(R.layout.fragment_page_storage_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StorageInformationBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that could not be found.
    int id;
    // All twenty lookups run in order, and only the first failure is reported. For example, if
    // layout_audio (fifth) and scroll_view (twelfth) are both missing, the message names
    // layout_audio and the lookups after it never run.
    missingId: {
      id = R.id.advertisement_container;
      RelativeLayout advertisementContainer = ViewBindings.findChildViewById(rootView, id);
      if (advertisementContainer == null) {
        break missingId;
      }

      id = R.id.display_advertisement_layout;
      DisplayAdLayout displayAdvertisementLayout = ViewBindings.findChildViewById(rootView, id);
      if (displayAdvertisementLayout == null) {
        break missingId;
      }

      id = R.id.inner_permission_layout;
      // Fetched as a plain View because only its existence is checked here; the typed access comes
      // from the binding built next.
      View innerPermissionLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerPermissionLayout == null) {
        break missingId;
      }
      // Runs before the next id is set, so any exception thrown inside this call leaves this
      // method directly, not through the missing-id message below.
      PermissionLayoutBinding binding_innerPermissionLayout = PermissionLayoutBinding.bind(innerPermissionLayout);

      id = R.id.layout_app;
      View layoutApp = ViewBindings.findChildViewById(rootView, id);
      if (layoutApp == null) {
        break missingId;
      }
      // Bound right after its lookup, so the app item's binding exists before the audio lookup
      // starts. A failure here ends bind before later ids are searched.
      StorageInfoItemBinding binding_layoutApp = StorageInfoItemBinding.bind(layoutApp);

      id = R.id.layout_audio;
      View layoutAudio = ViewBindings.findChildViewById(rootView, id);
      if (layoutAudio == null) {
        break missingId;
      }
      StorageInfoItemBinding binding_layoutAudio = StorageInfoItemBinding.bind(layoutAudio);

      id = R.id.layout_custom_header_bar;
      // Its result is cast to CustomHeaderBarLayout at the assignment, so a view of another class
      // under this id throws ClassCastException instead of breaking out.
      CustomHeaderBarLayout layoutCustomHeaderBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustomHeaderBar == null) {
        break missingId;
      }

      id = R.id.layout_image;
      View layoutImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutImage == null) {
        break missingId;
      }
      StorageInfoItemBinding binding_layoutImage = StorageInfoItemBinding.bind(layoutImage);

      id = R.id.layout_recommend;
      LinearLayout layoutRecommend = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecommend == null) {
        break missingId;
      }

      id = R.id.layout_storage_row1;
      LinearLayout layoutStorageRow1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutStorageRow1 == null) {
        break missingId;
      }

      id = R.id.layout_storage_row2;
      LinearLayout layoutStorageRow2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutStorageRow2 == null) {
        break missingId;
      }

      id = R.id.layout_video;
      View layoutVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideo == null) {
        break missingId;
      }
      // The fourth and last item binding; the same bind call is used for each of the four item
      // ids.
      StorageInfoItemBinding binding_layoutVideo = StorageInfoItemBinding.bind(layoutVideo);

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.single_line_chart_layout;
      SingleLineChartLayout singleLineChartLayout = ViewBindings.findChildViewById(rootView, id);
      if (singleLineChartLayout == null) {
        break missingId;
      }

      id = R.id.text_view_etc;
      TypefaceTextView textViewEtc = ViewBindings.findChildViewById(rootView, id);
      if (textViewEtc == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      // This id name is also used in another layout. The search is limited to this root's
      // children, so only this page's title view can match.
      TypefaceTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.text_view_total;
      TypefaceTextView textViewTotal = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotal == null) {
        break missingId;
      }

      id = R.id.text_view_usage;
      TypefaceTextView textViewUsage = ViewBindings.findChildViewById(rootView, id);
      if (textViewUsage == null) {
        break missingId;
      }

      id = R.id.text_view_using_percent;
      TypefaceTextView textViewUsingPercent = ViewBindings.findChildViewById(rootView, id);
      if (textViewUsingPercent == null) {
        break missingId;
      }

      id = R.id.text_view_using_percent_text;
      TypefaceTextView textViewUsingPercentText = ViewBindings.findChildViewById(rootView, id);
      if (textViewUsingPercentText == null) {
        break missingId;
      }

      id = R.id.text_view_warning;
      TypefaceTextView textViewWarning = ViewBindings.findChildViewById(rootView, id);
      if (textViewWarning == null) {
        break missingId;
      }

      // Reached only when all twenty lookups and the five nested binds have succeeded. The root
      // cast happens last, so a wrong root type fails only after every child has been found.
      return new StorageInformationBinding((ConstraintLayout) rootView, advertisementContainer,
          displayAdvertisementLayout, binding_innerPermissionLayout, binding_layoutApp,
          binding_layoutAudio, layoutCustomHeaderBar, binding_layoutImage, layoutRecommend,
          layoutStorageRow1, layoutStorageRow2, binding_layoutVideo, scrollView,
          singleLineChartLayout, textViewEtc, textViewTitle, textViewTotal, textViewUsage,
          textViewUsingPercent, textViewUsingPercentText, textViewWarning);
    }
    // getResourceName expands the failing numeric id to its package:id/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
