/*
 * Binds three views of AbstractWebViewPageFragment by id: the custom header bar, the WebView and
 * the relative layout. Each lookup requires the view to be present and of the expected type.
 * unbind nulls all three fields and throws when it has already run.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.web_view;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomHeaderBarLayout;

public class AbstractWebViewPageFragment_ViewBinding implements Unbinder {
  public AbstractWebViewPageFragment target;

  @UiThread
  public AbstractWebViewPageFragment_ViewBinding(AbstractWebViewPageFragment target, View source) {
    this.target = target;

    target.customHeaderBarLayout = Utils.findRequiredViewAsType(source, R.id.layout_custom_header_bar, "field 'customHeaderBarLayout'", CustomHeaderBarLayout.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.relative_layout, "field 'mRelativeLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AbstractWebViewPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customHeaderBarLayout = null;
    // With mWebView null, the fragment's onDestroy null check skips the WebView teardown. This
    // matters when unbind runs before onDestroy.
    target.mWebView = null;
    target.mRelativeLayout = null;
  }
}
