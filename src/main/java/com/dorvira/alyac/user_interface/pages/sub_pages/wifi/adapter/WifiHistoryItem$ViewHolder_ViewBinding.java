/*
 * Finds the history date text view in a history row's root view and stores it in the holder;
 * unbind nulls it and throws if the binding was already cleared.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.wifi.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;

public class WifiHistoryItem$ViewHolder_ViewBinding implements Unbinder {
  public WifiHistoryItem.ViewHolder target;

  @UiThread
  public WifiHistoryItem$ViewHolder_ViewBinding(WifiHistoryItem.ViewHolder target, View source) {
    this.target = target;

    target.historyDateTextView = Utils.findRequiredViewAsType(source, R.id.text_view_wifi_history_date, "field 'historyDateTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WifiHistoryItem.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field means a repeated unbind trips the check above.
    this.target = null;

    target.historyDateTextView = null;
  }
}
