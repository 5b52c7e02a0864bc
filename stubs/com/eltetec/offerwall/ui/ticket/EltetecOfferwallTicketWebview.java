// Stand-in for the Eltetec offerwall SDK (not served by Maven): its terms screen, a web view of the "url" extra under the "title" extra.
package com.eltetec.offerwall.ui.ticket;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class EltetecOfferwallTicketWebview extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        if (title != null) {
            setTitle(title);
        }
        WebView webView = new WebView(this);
        setContentView(webView);
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
