package com.dorvira.alyac.ui.safecare;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the SafeCare pages inside the activity's web view and shows each page's title in the
 * activity's title view.
 */
final class SafeCareWebViewClient extends WebViewClient {
	private final AYSafeCareWebActivity activity;

	SafeCareWebViewClient(AYSafeCareWebActivity activity, byte unused) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		activity.titleView.setText(view.getTitle());
	}
}
