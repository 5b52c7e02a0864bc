/*
 * Fills WifiListPageFragment's five view fields from the inflated root by id, each cast to its
 * declared type, and routes clicks on the refresh image to onWifiRefreshClick through
 * WifiRefreshClickListener. unbind reverses all of this.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.wifi;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.user_interface.popups.floating.FloatingFrameLayout;

public class WifiListPageFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  public WifiListPageFragment target;

  /**
   * Kept so that unbind can detach the click listener, which holds the fragment.
   */
  public View refreshView;

  @UiThread
  public WifiListPageFragment_ViewBinding(final WifiListPageFragment target, View source) {
    this.target = target;

    View view;
    target.mWifiListCountTextView = Utils.findRequiredViewAsType(source, R.id.text_view_wifi_list_count, "field 'mWifiListCountTextView'", TextView.class);
    target.mListEmptyLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout_empty, "field 'mListEmptyLayout'", ViewGroup.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_wifi_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mSortSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_wifi_list_sort_type, "field 'mSortSpinner'", Spinner.class);
    target.mFloatingFrameLayout = Utils.findRequiredViewAsType(source, R.id.floating_frame_layout, "field 'mFloatingFrameLayout'", FloatingFrameLayout.class);

    // Throws if the layout lacks this id; the description names the click method in the error
    // message.
    view = Utils.findRequiredView(source, R.id.Image_view_wifi_refresh, "method 'onWifiRefreshClick'");
    refreshView = view;
    view.setOnClickListener(new WifiRefreshClickListener(target));
  }

  @Override
  @CallSuper
  public void unbind() {
    WifiListPageFragment target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWifiListCountTextView = null;
    target.mListEmptyLayout = null;
    target.mRecyclerView = null;
    target.mSortSpinner = null;
    target.mFloatingFrameLayout = null;

    // Removing the listener drops the image view's route back to the fragment.
    refreshView.setOnClickListener(null);
    refreshView = null;
  }
}
