/*
 * Connects a WifiRecommendCardViewBinder's fields to views found under a source view and attaches
 * the refresh click listener; unbind clears them. The constructor must run before unbind, and
 * unbind may be called only once.
 */
package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;

public class WifiRecommendCardViewBinder_ViewBinding implements Unbinder {
  public WifiRecommendCardViewBinder target;

  public View refreshView;

  @UiThread
  public WifiRecommendCardViewBinder_ViewBinding(final WifiRecommendCardViewBinder target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is absent or the view's type doesn't match, naming
    // the field from the quoted text.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_wifi_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mSortSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_wifi_list_sort_type, "field 'mSortSpinner'", Spinner.class);
    target.mListEmptyLinearLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout_wifi_list_empty, "field 'mListEmptyLinearLayout'", LinearLayout.class);
    target.mListEmptyTextView = Utils.findRequiredViewAsType(source, R.id.text_view_wifi_list_empty, "field 'mListEmptyTextView'", TextView.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout_loading_layout, "field 'mLoadingLayout'", ViewGroup.class);
    // A missing refresh view is reported under the handler method's name.
    view = Utils.findRequiredView(source, R.id.text_view_wifi_refresh, "method 'onWifiRefreshClick'");
    // Held so that unbind can remove the listener.
    refreshView = view;
    view.setOnClickListener(new WifiRefreshClickListener(target));
  }

  @Override
  @CallSuper
  public void unbind() {
    WifiRecommendCardViewBinder target = this.target;
    // Guards against a second unbind, which would otherwise clear already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSortSpinner = null;
    target.mListEmptyLinearLayout = null;
    target.mListEmptyTextView = null;
    target.mLoadingLayout = null;

    // The listener is detached before the reference is dropped, so the view stops pointing at the
    // cleared target.
    refreshView.setOnClickListener(null);
    refreshView = null;
  }
}
