/*
 * Attaches a ShoppingPageFragment's parent layout and swipe-refresh layout to views found in the
 * source view, on top of the fields set by the web-view base binding, and detaches them again in
 * unbind.
 */
package com.dorvira.alyac.user_interface.pages.primary_pages.shopping;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.user_interface.pages.sub_pages.web_view.AbstractShoppingWebViewPageFragment_ViewBinding;

public final class ShoppingPageFragment_ViewBinding extends AbstractShoppingWebViewPageFragment_ViewBinding {
  public ShoppingPageFragment fragment;

  public ShoppingPageFragment_ViewBinding(ShoppingPageFragment fragment, View source) {
    // The base binding runs first, so its fields are set before this class looks up its own two
    // views.
    super(fragment, source);

    this.fragment = fragment;
    fragment.mParantLayout = Utils.findRequiredViewAsType(source, R.id.relative_layout, "field 'mParantLayout'", RelativeLayout.class);
    fragment.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ShoppingPageFragment fragment = this.fragment;
    // A second unbind fails here, because the first one nulls the fragment reference.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.mParantLayout = null;
    fragment.mSwipeRefreshLayout = null;

    super.unbind();
  }
}
