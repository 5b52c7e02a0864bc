/*
 * Holds typed references to the views of the fragment_page_photo_meta_detail layout, whose root
 * must be a LinearLayout. The inflate overloads build the view tree from that layout, optionally
 * add it to a parent, and pass it to bind. bind looks up fifteen required child views by id in a
 * fixed order and hands them to the constructor. If any child is absent, bind throws with the
 * resource name of the first missing id, so a caller gets either a fully filled binding or an
 * exception, never a partial one.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvira.alyac.R;
import com.dorvira.alyac.advertisement.v2.view.DisplayAdLayout;
import com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomHeaderBarLayout;

public final class DalteNiaDetailBinding implements ViewBinding {
  /**
   * The layout root that getRoot returns. bind gets it by casting the view it was given, so a root
   * of any other type fails with ClassCastException.
   */
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnDeleteDeviceInfo;

  @NonNull
  public final AppCompatButton btnDeleteLocation;

  @NonNull
  public final AppCompatButton btnEditDateTime;

  @NonNull
  public final ImageView buttonOpenMap;

  @NonNull
  public final DisplayAdLayout displayAdLayout;

  @NonNull
  public final ImageView imageViewExpandHint;

  @NonNull
  public final ImageView imageViewPreview;

  @NonNull
  public final CustomHeaderBarLayout layoutCustomHeaderBar;

  @NonNull
  public final TextView textViewDateTimeEmpty;

  @NonNull
  public final TextView textViewDateTimeValue;

  @NonNull
  public final TextView textViewDeviceInfoEmpty;

  @NonNull
  public final TextView textViewDeviceInfoValue;

  @NonNull
  public final TextView textViewLocationEmpty;

  @NonNull
  public final TextView textViewLocationValue;

  @NonNull
  public final TextView textViewNoEditGuide;

  /**
   * Stores the views as given, without checks. The non-null guarantee comes from bind, which only
   * calls this after every lookup has succeeded.
   */
  public DalteNiaDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnDeleteDeviceInfo, @NonNull AppCompatButton btnDeleteLocation,
      @NonNull AppCompatButton btnEditDateTime, @NonNull ImageView buttonOpenMap,
      @NonNull DisplayAdLayout displayAdLayout, @NonNull ImageView imageViewExpandHint,
      @NonNull ImageView imageViewPreview, @NonNull CustomHeaderBarLayout layoutCustomHeaderBar,
      @NonNull TextView textViewDateTimeEmpty, @NonNull TextView textViewDateTimeValue,
      @NonNull TextView textViewDeviceInfoEmpty, @NonNull TextView textViewDeviceInfoValue,
      @NonNull TextView textViewLocationEmpty, @NonNull TextView textViewLocationValue,
      @NonNull TextView textViewNoEditGuide) {
    this.rootView = rootView;
    this.btnDeleteDeviceInfo = btnDeleteDeviceInfo;
    this.btnDeleteLocation = btnDeleteLocation;
    this.btnEditDateTime = btnEditDateTime;
    this.buttonOpenMap = buttonOpenMap;
    this.displayAdLayout = displayAdLayout;
    this.imageViewExpandHint = imageViewExpandHint;
    this.imageViewPreview = imageViewPreview;
    this.layoutCustomHeaderBar = layoutCustomHeaderBar;
    this.textViewDateTimeEmpty = textViewDateTimeEmpty;
    this.textViewDateTimeValue = textViewDateTimeValue;
    this.textViewDeviceInfoEmpty = textViewDeviceInfoEmpty;
    this.textViewDeviceInfoValue = textViewDeviceInfoValue;
    this.textViewLocationEmpty = textViewLocationEmpty;
    this.textViewLocationValue = textViewLocationValue;
    this.textViewNoEditGuide = textViewNoEditGuide;
  }

  /**
   * The return type is narrowed from View to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not resolved against any
   * container and the view stays detached.
   */
  @NonNull
  public static DalteNiaDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DalteNiaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attach so the inflater returns the layout root itself rather than
    // the parent; attaching is done by hand below. Passing parent still lets the root's layout_
    // attributes produce LayoutParams suited to that parent.
    View root = inflater.inflate(R.layout.fragment_page_photo_meta_detail, parent, false);
    // Asking to attach with a null parent throws NullPointerException here, so callers that attach
    // must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose descendants carry the required ids, not only one made by inflate,
   * because findChildViewById searches the children of rootView.
   */
  @NonNull
  public static DalteNiaDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each step stores the id before searching, so after a break, id names the view that failed.
    // For example, if btn_delete_location is absent, id holds R.id.btn_delete_location, and the
    // thirteen lookups after it are skipped.
    missingId: {
      id = R.id.btn_delete_device_info;
      AppCompatButton btnDeleteDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteDeviceInfo == null) {
        break missingId;
      }

      id = R.id.btn_delete_location;
      AppCompatButton btnDeleteLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteLocation == null) {
        break missingId;
      }

      id = R.id.btn_edit_date_time;
      AppCompatButton btnEditDateTime = ViewBindings.findChildViewById(rootView, id);
      if (btnEditDateTime == null) {
        break missingId;
      }

      id = R.id.button_open_map;
      ImageView buttonOpenMap = ViewBindings.findChildViewById(rootView, id);
      if (buttonOpenMap == null) {
        break missingId;
      }

      id = R.id.display_ad_layout;
      DisplayAdLayout displayAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (displayAdLayout == null) {
        break missingId;
      }

      id = R.id.image_view_expand_hint;
      ImageView imageViewExpandHint = ViewBindings.findChildViewById(rootView, id);
      if (imageViewExpandHint == null) {
        break missingId;
      }

      id = R.id.image_view_preview;
      ImageView imageViewPreview = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPreview == null) {
        break missingId;
      }

      id = R.id.layout_custom_header_bar;
      CustomHeaderBarLayout layoutCustomHeaderBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustomHeaderBar == null) {
        break missingId;
      }

      id = R.id.text_view_date_time_empty;
      TextView textViewDateTimeEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textViewDateTimeEmpty == null) {
        break missingId;
      }

      id = R.id.text_view_date_time_value;
      TextView textViewDateTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewDateTimeValue == null) {
        break missingId;
      }

      id = R.id.text_view_device_info_empty;
      TextView textViewDeviceInfoEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textViewDeviceInfoEmpty == null) {
        break missingId;
      }

      id = R.id.text_view_device_info_value;
      TextView textViewDeviceInfoValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewDeviceInfoValue == null) {
        break missingId;
      }

      id = R.id.text_view_location_empty;
      TextView textViewLocationEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textViewLocationEmpty == null) {
        break missingId;
      }

      id = R.id.text_view_location_value;
      TextView textViewLocationValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewLocationValue == null) {
        break missingId;
      }

      id = R.id.text_view_no_edit_guide;
      TextView textViewNoEditGuide = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoEditGuide == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned a view. The cast requires the root to be a
      // LinearLayout.
      return new DalteNiaDetailBinding((LinearLayout) rootView, btnDeleteDeviceInfo,
          btnDeleteLocation, btnEditDateTime, buttonOpenMap, displayAdLayout, imageViewExpandHint,
          imageViewPreview, layoutCustomHeaderBar, textViewDateTimeEmpty, textViewDateTimeValue,
          textViewDeviceInfoEmpty, textViewDeviceInfoValue, textViewLocationEmpty,
          textViewLocationValue, textViewNoEditGuide);
    }
    // getResourceName turns the int id into a readable "package:type/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException rather than a null result, which keeps
    // the @NonNull promise of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
