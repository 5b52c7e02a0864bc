/*
 * Finds the SSID text and favorite icon views of a favorite row in the given root view and stores
 * them in the holder; unbind clears them, and works once per binding.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.wifi.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.custom_views.CheckableImageView;

public class WifiFavoriteItem$ViewHolder_ViewBinding implements Unbinder {
  public WifiFavoriteItem.ViewHolder target;

  @UiThread
  public WifiFavoriteItem$ViewHolder_ViewBinding(WifiFavoriteItem.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception when the id is missing or the view is of another type.
    target.ssidTextView = Utils.findRequiredViewAsType(source, R.id.text_view_wifi_ssid, "field 'ssidTextView'", TextView.class);
    target.favoriteIcon = Utils.findRequiredViewAsType(source, R.id.image_view_favorite_icon, "field 'favoriteIcon'", CheckableImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WifiFavoriteItem.ViewHolder target = this.target;
    // Nulling this.target first makes any second unbind call fail here instead of silently
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ssidTextView = null;
    target.favoriteIcon = null;
  }
}
