/*
 * Static helpers for the ad views. They launch a click URL as an Activity and check connectivity,
 * screen state, the phone-state permission and whether the app is in the foreground. They also
 * URL-encode text, test for blank strings and round down to a multiple. Each method is stateless
 * and uses only its arguments and system services fetched from the given Context.
 */
package ad.mraid;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;

import androidx.core.content.ContextCompat;

import ads.vast.ErrorLogger;

import app.logging.HtmlLogger;

import com.safedk.android.utils.Logger;

import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.List;

public abstract class AdUtils {

    /**
     * adActivityData must be non-null. The three listed schemes are parsed as intent URIs; any
     * other text becomes a plain ACTION_VIEW on the parsed URI.
     */
    public static void openUrl(Context context, String adActivityData) {
        HtmlLogger.d("adActivityData.getClickUrl() go : " + adActivityData);
        if (adActivityData.startsWith("intent:") || adActivityData.startsWith("kakaolink:") || adActivityData.startsWith("market:")) {
            Intent intent = null;
            try {
                // On a malformed URI the exception is only printed, intent stays null and no
                // Activity is started.
                intent = Intent.parseUri(adActivityData, Intent.URI_INTENT_SCHEME);
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
            if (intent != null) {
                // Component and selector are cleared so the parsed intent resolves only by its
                // action, data and categories, never to a class named inside the URI; BROWSABLE
                // limits the match to activities that accept links, and NEW_TASK lets the call
                // work from a non-Activity Context.
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
            if (intent != null) {
                context.startActivity(intent);
            }
        } else {
            Intent intent = (new Intent(Intent.ACTION_VIEW, Uri.parse(adActivityData))).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
            if (intent != null) {
                context.startActivity(intent);
            }
        }
    }

    public static boolean isOnline(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network gives null, which counts as offline; a network that is still
        // connecting already counts as online.
        NetworkInfo ni = connectivityManager.getActiveNetworkInfo();
        if (ni != null && ni.isConnectedOrConnecting()) {
            HtmlLogger.d("isOnline true");
            return true;
        }

        HtmlLogger.w("isOnline false");
        return false;

    }

    public static boolean isScreenOn(Context context) {
        PowerManager powerManager = (PowerManager)context.getSystemService(Context.POWER_SERVICE);
        // True while the device is interactive, which is what callers here treat as the screen
        // being on.
        return powerManager.isInteractive();
    }

    public static String encodeUrl(String url) {
        String encodeUrl = "";
        try {
            // The text is trimmed, then form-encoded as UTF-8, so spaces become '+' and '/'
            // becomes %2F: " a b/c " gives "a+b%2Fc". A null url throws inside the try, is logged,
            // and the initial value is returned.
            encodeUrl = URLEncoder.encode(url.trim(), "UTF-8").trim();
        } catch (Exception e) {
            ErrorLogger.logError("getEncode : ", e);
        }

        return encodeUrl;
    }

    public static boolean isEmpty(String str) {
        // True for null, zero-length or whitespace-only text, so " \t" counts as empty.
        return str == null || str.length() <= 0 || str.trim().length() <= 0;
    }

    /**
     * Expects a positive divisor. The loop steps through divisor*1, divisor*2, and so on while the
     * product stays within maxSize, and returns the last product, or 0 when divisor alone exceeds
     * maxSize. Example: divisor 50 and maxSize 175.5 give 50, 100, 150, so the result is 150.
     */
    public static int largestMultipleUpTo(int divisor, float maxSize) {
        int count = 0;
        for(int start = 1; divisor * start <= maxSize; ++start) {
            HtmlLogger.d("maxSize : " + maxSize);
            HtmlLogger.d("start : " + start);
            HtmlLogger.d("result : " + divisor * start);
            count = divisor * start;
        }

        return count;
    }


    public static boolean isPhoneStatePermissionDenied(Context context) {
        String permission;
        // On TIRAMISU and later the basic phone-state permission is checked, otherwise READ_PHONE_STATE.
        // Any result other than 0 (granted) counts as denied.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permission = Manifest.permission.READ_BASIC_PHONE_STATE;
        } else {
            permission = Manifest.permission.READ_PHONE_STATE;
        }
        return ContextCompat.checkSelfPermission(context, permission) != 0;
    }

    // Only checked when the flag is "1"; the app counts as in background unless
    // its package belongs to a foreground process.
    public static boolean isAppInBackground(Context context, String boyResonse) {
        // Starts as true so that an empty or failed process lookup reports the app as in
        // background.
        boolean isBackGround = true;

        if ("1".equals(boyResonse)) {
            try {
                ActivityManager am = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
                List<ActivityManager.RunningAppProcessInfo> runningProcessesInfo = am.getRunningAppProcesses();

                if (runningProcessesInfo != null && runningProcessesInfo.size() > 0) {
                    Iterator<ActivityManager.RunningAppProcessInfo> iterator = runningProcessesInfo.iterator();

                    while(iterator.hasNext()) {
                        ActivityManager.RunningAppProcessInfo appInfo = iterator.next();
                        // 100 is the foreground importance value of RunningAppProcessInfo.
                        if (appInfo.importance == 100) {
                            String[] pkgList = appInfo.pkgList;

                            for(String pkg : pkgList) {
                                if (pkg.equals(context.getPackageName())) {
                                    isBackGround = false;
                                    // The break leaves only the package loop; later processes are
                                    // still scanned, but nothing sets the flag back to true.
                                    break;
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                if (HtmlLogger.ISLOG) {
                    e.printStackTrace();
                }
            } finally {
                // Returning from finally means a failure in the lookup still yields the current
                // flag instead of propagating.
                return isBackGround;
            }
        }

        // Any flag other than "1", null included, skips the check and reports the app as in
        // foreground.
        return false;
    }
}
