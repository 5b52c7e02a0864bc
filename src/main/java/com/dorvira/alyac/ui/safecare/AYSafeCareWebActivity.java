/*
 * Shows a SafeCare web page in a WebView. The address comes from the launching intent's data URI,
 * and its mode query parameter decides whether a join button appears. Close simply finishes. Join
 * finishes with RESULT_OK and, when the address names a known detail page, puts the matching
 * service type number in the "item" extra.
 */
package com.dorvira.alyac.ui.safecare;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.dorvira.alyac.safecare.R;
import com.dorvira.alyac.ui.font.FontType;
import com.dorvira.alyac.ui.helper.AYBaseActivity;
import com.dorvira.mobile.premium.protobuf.SafecareMessage$ServiceType;

public class AYSafeCareWebActivity extends AYBaseActivity implements View.OnClickListener {
	TextView titleView;
	private String url;

	public AYSafeCareWebActivity() {
		this.url = null;
	}

	protected void onCreate(final Bundle bundle) {
		super.onCreate(bundle);
		this.setContentView(R.layout.activity_safe_care_web);
		final Uri data = this.getIntent().getData();
		int i = 0;
		// A missing mode means 0, and a non-numeric value makes Integer.valueOf throw. The intent
		// must carry data, because getData() is used without a check.
		if (data.getQueryParameter("mode") != null) {
			i = Integer.valueOf(data.getQueryParameter("mode"));
		}
		final View viewById = this.findViewById(R.id.joinButton);
		titleView = (TextView) this.findViewById(R.id.titleText);
		FontType.Bold.apply(titleView);
		viewById.setOnClickListener(this);
		this.findViewById(R.id.closeButton)
				.setOnClickListener(this);
		// The scheme is forced to https whatever the intent supplied; the rest of the URI,
		// including the mode parameter, is kept.
		url = data.buildUpon().scheme("https").build().toString();
		final WebView webView = (WebView) this.findViewById(R.id.webView);
		webView.setHorizontalScrollBarEnabled(false);
		webView.setVerticalScrollBarEnabled(false);
		webView.setWebViewClient(new SafeCareWebViewClient(this, (byte) 0));
		webView.clearCache(true);
		// mode 0 shows the join button, mode 1 hides it
		switch (i) {
		// Any other mode value matches neither case and leaves the button as the layout defines
		// it.
		case 0: {
			viewById.setVisibility(View.VISIBLE);
			break;
		}
		case 1: {
			viewById.setVisibility(View.GONE);
			break;
		}
		}
		webView.loadUrl(this.url);
	}

	public void onClick(final View view) {
		final int id = view.getId();
		if (id == R.id.closeButton) {
			this.finish();
		} else if (id == R.id.joinButton) {
			final Intent intent = new Intent();
			// The extra is chosen by a substring of the loaded address. A URL that matches neither
			// still returns RESULT_OK, just without an item extra.
			if (this.url.contains("premium_detail")) {
				intent.putExtra("item", SafecareMessage$ServiceType.PREMIUM
						.getNumber());
			} else if (this.url.contains("smartphone_detail")) {
				intent.putExtra("item",
						SafecareMessage$ServiceType.SMARTPHONE.getNumber());
			}
			// -1 is Activity.RESULT_OK.
			this.setResult(-1, intent);
			this.finish();
		}
	}
}
