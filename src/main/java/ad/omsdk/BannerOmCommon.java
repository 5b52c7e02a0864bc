/*
 * Builds the Open Measurement session for an HTML display banner shown in a WebView. The returned
 * session goes to the base class, whose createOmObjects stores it, builds AdEvents from it and
 * registers the same view.
 */
package ad.omsdk;

import android.content.Context;
import android.webkit.WebView;

import com.iab.omid.library.cjnet.adsession.AdSession;
import com.iab.omid.library.cjnet.adsession.AdSessionConfiguration;
import com.iab.omid.library.cjnet.adsession.AdSessionContext;
import com.iab.omid.library.cjnet.adsession.CreativeType;
import com.iab.omid.library.cjnet.adsession.ImpressionType;
import com.iab.omid.library.cjnet.adsession.Owner;
import com.iab.omid.library.cjnet.adsession.Partner;

import app.logging.HtmlLogger;

public final class BannerOmCommon extends OmCommon {
    public BannerOmCommon(Context context) {
        super(context);
        logTag = "MZ_OMBanner_Webview";
    }

    @Override
    public final AdSession createAdSession(WebView webView) {
        AdSessionContext adSessionContext = null;
        AdSessionConfiguration adSessionConfiguration = null;

        StringBuilder sb = new StringBuilder();
        LogHelper.appendAndLog(sb, logTag, " getAdSession");
        AdSession session = null;
        try {
            Partner createPartner = Partner.createPartner("Cjnet", "3.0.0");

            // With a null view, both context and configuration stay null, so no session is created
            // and null is returned.
            if (webView != null) {
                // Empty strings are passed as the content URL and the custom reference data.
                adSessionContext = AdSessionContext.createHtmlAdSessionContext(createPartner, webView, "", "");

                // HTML display creative, impression counted at begin-to-render, impression owned
                // natively, no media-event owner, verification scripts not isolated.
                adSessionConfiguration = AdSessionConfiguration.createAdSessionConfiguration(CreativeType.HTML_DISPLAY,
                        ImpressionType.BEGIN_TO_RENDER,
                        Owner.NATIVE, Owner.NONE, false);
            }

            if (adSessionContext != null && adSessionConfiguration != null) {
                session = AdSession.createAdSession(adSessionConfiguration, adSessionContext);
            }


            HtmlLogger.debug(logTag + "  adSessionContext: " + adSessionContext);
            HtmlLogger.debug(logTag + "  adSessionConfiguration: " + adSessionConfiguration);
            HtmlLogger.debug(logTag + "  session : " + session);


        } catch (Exception ex) {
            // Any failure from the library is swallowed and leaves the session null.
            if (HtmlLogger.ISLOG) ex.printStackTrace();
        }

        return session;
    }
}
