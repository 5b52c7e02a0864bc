// Stand-in for the Open Measurement SDK (navercorp partner build), which Maven Central doesn't serve: the content a session measures.
package com.iab.omid.library.navercorp.adsession;

import android.webkit.WebView;

import java.util.List;

public final class AdSessionContext {
    private final Partner partner;

    private AdSessionContext(Partner partner) {
        this.partner = partner;
    }

    public static AdSessionContext createHtmlAdSessionContext(Partner partner, WebView webView, String contentUrl, String customReferenceData) {
        return new AdSessionContext(partner);
    }

    public static AdSessionContext createNativeAdSessionContext(Partner partner, String omidJsScriptContent,
                                                                List<VerificationScriptResource> verificationScriptResources,
                                                                String contentUrl, String customReferenceData) {
        return new AdSessionContext(partner);
    }
}
