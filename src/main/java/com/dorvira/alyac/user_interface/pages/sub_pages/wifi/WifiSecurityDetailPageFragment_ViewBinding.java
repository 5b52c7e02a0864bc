/*
 * Assigns the nine view fields of WifiSecurityDetailPageFragment from the inflated root by id,
 * each cast to its declared type. A missing id or a view of the wrong type makes construction
 * throw, with the field named in the message. No click listeners are wired here, so unbind only
 * has to null the fields after clearing target.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.wifi;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.advertisement.v2.view.DisplayAdLayout;
import com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomHeaderBarLayout;

public class WifiSecurityDetailPageFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; a later unbind call uses that to detect a repeat and throw.
   */
  public WifiSecurityDetailPageFragment target;

  @UiThread
  public WifiSecurityDetailPageFragment_ViewBinding(WifiSecurityDetailPageFragment target,
      View source) {
    this.target = target;

    target.mHeaderBarLayout = Utils.findRequiredViewAsType(source, R.id.layout_custom_header_bar, "field 'mHeaderBarLayout'", CustomHeaderBarLayout.class);
    target.mWifiSignalLevelIcon = Utils.findRequiredViewAsType(source, R.id.image_view_wifi_signal_icon, "field 'mWifiSignalLevelIcon'", ImageView.class);
    target.mTextViewSsid = Utils.findRequiredViewAsType(source, R.id.text_view_wifi_detail_dialog_ssid, "field 'mTextViewSsid'", TextView.class);
    target.mInfoRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_wifi_detail_dialog_info, "field 'mInfoRecyclerView'", RecyclerView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_wifi_detail_dialog_history, "field 'mRecyclerView'", RecyclerView.class);
    target.mWifiNoHistoryTextView = Utils.findRequiredViewAsType(source, R.id.text_view_wifi_no_history, "field 'mWifiNoHistoryTextView'", TextView.class);
    target.mSubInfoSecurityText = Utils.findRequiredViewAsType(source, R.id.text_view_wifi_detail_grade, "field 'mSubInfoSecurityText'", TextView.class);
    target.mSubInfoSecurityTitleText = Utils.findRequiredViewAsType(source, R.id.text_view_wifi_detail_grade_title, "field 'mSubInfoSecurityTitleText'", TextView.class);
    // The fragment calls setObriVex on this field right after binding, so the layout must contain
    // display_ad_layout.
    target.displayAdLayout = Utils.findRequiredViewAsType(source, R.id.display_ad_layout, "field 'displayAdLayout'", DisplayAdLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WifiSecurityDetailPageFragment target = this.target;
    // Repeating unbind throws IllegalStateException instead of clearing fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderBarLayout = null;
    target.mWifiSignalLevelIcon = null;
    target.mTextViewSsid = null;
    target.mInfoRecyclerView = null;
    target.mRecyclerView = null;
    target.mWifiNoHistoryTextView = null;
    target.mSubInfoSecurityText = null;
    target.mSubInfoSecurityTitleText = null;
    target.displayAdLayout = null;
  }
}
