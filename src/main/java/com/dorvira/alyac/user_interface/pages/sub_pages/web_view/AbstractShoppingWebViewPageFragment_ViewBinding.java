/*
 * Finds the relative layout by id and stores it in AbstractShoppingWebViewPageFragment, then nulls
 * that field on unbind. A second unbind throws because the target is already cleared.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.web_view;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;

public class AbstractShoppingWebViewPageFragment_ViewBinding implements Unbinder {
  public AbstractShoppingWebViewPageFragment target;

  @UiThread
  public AbstractShoppingWebViewPageFragment_ViewBinding(
      AbstractShoppingWebViewPageFragment target, View source) {
    this.target = target;

    // The lookup fails when the id is missing or the view is not a RelativeLayout.
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.relative_layout, "field 'mRelativeLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AbstractShoppingWebViewPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRelativeLayout = null;
  }
}
