/*
 * Resolves the eleven views of a network list row from its root view into the matching holder
 * fields, so WifiListItem can fill them by name; unbind nulls every field and marks the binding as
 * cleared. All lookups are required, so a layout that lacks any of these ids, or gives one a
 * different view type, fails when the holder is created rather than later in bind.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.wifi.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.custom_views.CheckableImageView;

public class WifiListItem$ViewHolder_ViewBinding implements Unbinder {
  public WifiListItem.ViewHolder target;

  @UiThread
  public WifiListItem$ViewHolder_ViewBinding(WifiListItem.ViewHolder target, View source) {
    this.target = target;

    target.numberTextView = Utils.findRequiredViewAsType(source, R.id.text_view_number, "field 'numberTextView'", TextView.class);
    target.ssidTextView = Utils.findRequiredViewAsType(source, R.id.text_view_wifi_ssid, "field 'ssidTextView'", TextView.class);
    target.dangerIcon = Utils.findRequiredViewAsType(source, R.id.image_view_danger_icon, "field 'dangerIcon'", ImageView.class);
    target.connectedIcon = Utils.findRequiredViewAsType(source, R.id.image_view_connected_icon, "field 'connectedIcon'", ImageView.class);
    target.signalLevelIcon = Utils.findRequiredViewAsType(source, R.id.image_view_wifi_signal_level, "field 'signalLevelIcon'", ImageView.class);
    target.protectedWifiIcon = Utils.findRequiredViewAsType(source, R.id.image_view_protected_wifi_icon, "field 'protectedWifiIcon'", ImageView.class);
    target.signalLevelTextView = Utils.findRequiredViewAsType(source, R.id.text_view_wifi_signal_level, "field 'signalLevelTextView'", TextView.class);
    target.securityLevelTextView = Utils.findRequiredViewAsType(source, R.id.text_view_wifi_security_level, "field 'securityLevelTextView'", TextView.class);
    target.favoriteIcon = Utils.findRequiredViewAsType(source, R.id.image_view_favorite_icon, "field 'favoriteIcon'", CheckableImageView.class);
    // itemBody is looked up as a plain ViewGroup, so any container type in the layout satisfies
    // it; WifiListItem attaches its row click listener to it.
    target.itemBody = Utils.findRequiredViewAsType(source, R.id.linear_layout_wifi_list_item, "field 'itemBody'", ViewGroup.class);
    target.moreMenu = Utils.findRequiredViewAsType(source, R.id.image_view_more_menu, "field 'moreMenu'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WifiListItem.ViewHolder target = this.target;
    // A second unbind call finds target already null and throws, since the first call cleared it
    // just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here, so the holder keeps no reference to the
    // row's views.
    target.numberTextView = null;
    target.ssidTextView = null;
    target.dangerIcon = null;
    target.connectedIcon = null;
    target.signalLevelIcon = null;
    target.protectedWifiIcon = null;
    target.signalLevelTextView = null;
    target.securityLevelTextView = null;
    target.favoriteIcon = null;
    target.itemBody = null;
    target.moreMenu = null;
  }
}
