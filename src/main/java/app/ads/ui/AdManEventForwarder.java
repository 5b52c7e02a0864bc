/*
 * Passes each ad callback on to the listener held in the view's d field, optionally writing a
 * short line to the HTML view log first. Every method keeps the same order: it logs when view.k is
 * false, then forwards the arguments unchanged if view.d is non-null. A null d therefore drops the
 * event while the log line is still written.
 */
package app.ads.ui;

import app.ad2.AdEventListener;
import app.logging.HtmlLogger;
import app.util3.MiscUtils;
import text.StringFormatter;

import com.mmc.man.view.AdManView;

/**
 * This wrapper class forwards events to the view's listener,
 * logging each one unless the view is quiet.
 */
public class AdManEventForwarder implements AdEventListener {

    private final AdManView view;

    public AdManEventForwarder(AdManView view) {
        this.view = view;
    }

    @Override
    public void onAdErrorCode(Object data, String origin, String stage,String adList, String adName) {
        // The error line is ERR_, the stage, an underscore, the ad list and a space, then the
        // view's text; stage load with list main gives ERR_load_main followed by the view.
        if (!view.k) HtmlLogger.logView(StringFormatter.join("ERR_", stage, "_", adList, " ").append(view.toString()).toString());

        if (view.d != null) {
            view.d.onAdErrorCode(data, origin, stage, adList, adName);
        }
    }

    @Override
    public void onAdFailCode(Object data, String origin, String stage,String adList, String adName) {
        if (!view.k) HtmlLogger.logView(StringFormatter.join("F_", stage, "_", adList, " ").append(view.toString()).toString());

        if (view.d != null) {
            view.d.onAdFailCode(data, origin, stage, adList, adName);
        }
    }

    @Override
    public void onAdEvent(Object data, String origin, String stage,String adList, String adName) {
        // The event line leaves out the ad list, unlike the error, fail and success lines.
        if (!view.k) HtmlLogger.logView(MiscUtils.concatToBuilder("E_", stage, " ").append(view.toString()).toString());

        if (view.d != null) {
            view.d.onAdEvent(data, origin, stage, adList, adName);
        }
    }

    @Override
    public void onPermissionSetting(Object data, String origin) {
        if (!view.k) HtmlLogger.logView("P " + view.toString());

        if (view.d != null) {
            view.d.onPermissionSetting(data, origin);
        }
    }

    @Override
    public void onAdSuccessCode(Object data, String origin, String stage,String adList, String adName) {
        if (!view.k) HtmlLogger.logView(StringFormatter.join("S_", stage, "_", adList, " ").append(view.toString()).toString());

        if (view.d != null) {
            view.d.onAdSuccessCode(data, origin, stage, adList, adName);
        }
    }
}
