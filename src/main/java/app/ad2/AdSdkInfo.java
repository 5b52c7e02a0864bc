/*
 * Holds string constants for SDK metadata, server modes, ad kinds and flag values, plus
 * showVersion, which writes one diagnostic line. showVersion calls HtmlLogger.DESTROY, reads the
 * app label through PackageManager, folds the ad's ids and apiMode into short tokens, joins ten
 * tokens with spaces, and hands the same string to HtmlLogger.e and HtmlLogger.logView.
 */
package app.ad2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import app.logging.HtmlLogger;

import com.mmc.man.data.AdData;

import java.util.ArrayList;
import java.util.List;

public class AdSdkInfo {

    public static final String SDK_VERSION = "3.0.0";
    public static final String SDK_RELEASEDATE = "202408301400";
    public static final String SDK_MINSDK = "23";
    public static final String SDK_TARTGETSDK = "34";

    public static final String API_BASE = "base";

    public static final String API_SSP = "ssp";

    public static final String K8S_MODE = "ssp_k8s_mode";
    public static final String K8S_STG_MODE = "ssp_k8s_stg_mode";

    public static final String DEV_MODE = "dev";
    public static final String STG_MODE = "stg";
    public static final String REAL_MODE = "real";

    /**
     * showVersion compares adData.getApiMode() with these same strings, written there as literals,
     * and logs "1" as B, "2" as I, "3" as E and "4" as M; any other value logs NONE.
     */
    public static final String API_BANNER = "1";
    public static final String API_INTER = "2";
    public static final String API_ENDING = "3";
    public static final String API_MOVIE = "4";

    public static final String NONE = "-1";
    public static final String NOT_USED = "0";
    public static final String USED = "1";

    public static final String TYPE_HTML = "0";

    public static final String AD_PLUS = "ad_plus";
    public static final String AD_PLUS_NONE = "ad_plus_none";

    /**
     * Returns nothing and reports no failure; the logged line is its only output. mContext must
     * not be null, because getPackageName runs before any try block.
     */
    public static void showVersion(Context mContext, String moduleName, AdData adData, String checkVersion, String placementId){

        HtmlLogger.DESTROY();
        String appName = "APP";
        String packageName = mContext.getPackageName();
        try {
            PackageManager pm = mContext.getPackageManager();
            // If the lookup throws NameNotFoundException the label stays "APP"; the stack trace is
            // printed only while HtmlLogger.ISLOG is true.
            ApplicationInfo ai = pm.getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
            appName = (String) pm.getApplicationLabel(ai);
            if(appName != null && appName != "") {
                appName = appName.trim();
            }
        } catch (PackageManager.NameNotFoundException e) {
            if(HtmlLogger.ISLOG) {
                e.printStackTrace();
            }
        }

        boolean checkVerOff = false;
        try {
            // Only the exact string "0" gives UNCHECK; null, "" or "1" all leave CHECK, and
            // calling equals on the literal cannot throw for a null argument.
            if("0".equals(checkVersion)){
                checkVerOff = true;
            }
        }catch (Exception e){}
        String isDebugLog = "CHECK";
        if(checkVerOff){
            isDebugLog = "UNCHECK";
        }

        try {
            int publisher = 0;
            int media = 0;
            int section = 0;
            String aapi = "NONE";
            // With null adData the ids stay 0 and the ad kind stays NONE, so the id token reads
            // 0_0_0.
            if(adData != null) {
                publisher = adData.getPublisher();
                media = adData.getMedia();
                section = adData.getSection();
                if("1".equals(adData.getApiMode())) {
                    aapi = "B";
                }else if("2".equals(adData.getApiMode())) {
                    aapi = "I";
                }else if("3".equals(adData.getApiMode())) {
                    aapi = "E";
                }else if("4".equals(adData.getApiMode())) {
                    aapi = "M";
                }
            }
            List<String> param = new ArrayList<String>();
            param.add(moduleName);
            param.add(SDK_VERSION);
            // Example: publisher 12, media 3 and section 7 give the token 12_3_7.
            param.add(publisher+"_"+media+"_"+section);
            param.add(appName);
            param.add(packageName);
            param.add(SDK_RELEASEDATE);
            param.add(SDK_MINSDK);
            param.add(SDK_TARTGETSDK);
            param.add(aapi);
            param.add("B_"+isDebugLog);

            // Tokens are separated by single spaces, so an app label that contains spaces spreads
            // across several words of the line.
            String paramString = TextUtils.join(" ", param);
            // Any exception from building or logging the line is caught and dropped below, so a
            // logger failure cannot escape showVersion.
            HtmlLogger.e(paramString);
            HtmlLogger.logView(paramString);

        } catch (Exception e) {
        }
    }

}
