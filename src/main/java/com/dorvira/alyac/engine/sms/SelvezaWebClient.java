package com.dorvira.alyac.engine.sms;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dorvira.alyac.types.AYSelvezaItem;

/**
 * Watches the pages that the recheck WebView loads. When a page leads to an APK, the item
 * becomes suspicious with the URL cause, and the service stores and announces it.
 */
class SelvezaWebClient extends WebViewClient {
	private final AYSelvezaService service;
	private final AYSelvezaItem item;
	private boolean reported = false;

	SelvezaWebClient(AYSelvezaService service, AYSelvezaItem item) {
		this.service = service;
		this.item = item;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		if (isApk(url)) {
			view.stopLoading();
			report(url);
			return true;
		}
		return false;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		if (isApk(url)) {
			report(url);
		}
	}

	private static boolean isApk(String url) {
		return url != null && url.trim().toLowerCase().endsWith(".apk");
	}

	private void report(String url) {
		if (reported) {
			return;
		}
		reported = true;
		item.setType(AYSelvezaItem.TYPE_DOUBT);
		item.setCause(item.getCause() | AYSelvezaItem.CAUSE_DOUBT_URL);
		item.setResult(url);
		service.handler.obtainMessage(MessageHandler.MSG_ITEM, item).sendToTarget();
	}
}
