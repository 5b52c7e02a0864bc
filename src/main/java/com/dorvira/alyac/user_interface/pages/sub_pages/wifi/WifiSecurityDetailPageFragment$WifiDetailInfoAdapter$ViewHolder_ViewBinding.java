/*
 * Looks up the row's title and info TextViews by id and assigns them to the holder, throwing if
 * either id is missing or has another type. unbind clears target before nulling both fields.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.wifi;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;

public class WifiSecurityDetailPageFragment$WifiDetailInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  public WifiSecurityDetailPageFragment$WifiDetailInfoAdapter$ViewHolder target;

  @UiThread
  public WifiSecurityDetailPageFragment$WifiDetailInfoAdapter$ViewHolder_ViewBinding(
      WifiSecurityDetailPageFragment$WifiDetailInfoAdapter$ViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.text_view_info_title, "field 'title'", TextView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.text_view_info, "field 'info'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WifiSecurityDetailPageFragment$WifiDetailInfoAdapter$ViewHolder target = this.target;
    // A second unbind call throws IllegalStateException because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.info = null;
  }
}
