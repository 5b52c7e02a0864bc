/*
 * Singleton that holds the app context and device identifiers used to stamp statistics records,
 * and posts those records as form-encoded HTTP requests. init must be called with the Application
 * before getProductVersion or anything that uses it, and initDeviceHash fills the ad id, user key
 * and device key, which read as empty strings until then. getCommonStatisticsData and
 * getDefaultStatisticsJSONObject build the same common fields in two shapes. The sendData
 * overloads fill in the default URL and product type and block on the network, while sendDataAsync
 * queues a SendDataTask on a one-thread executor so uploads run one after another in submission
 * order.
 */
package statistics;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.dorvira.alyac.fcm.FcmPushManager;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONException;
import org.json.JSONObject;

import app.log.Logger2;
import app.statistics.CommonStatisticsData;
import app.util4.AdIdHelper;
import app.util4.DeviceUtils;
import app.util4.LocaleUtils;

public enum StatisticsClient {
    INSTANCE;

    public static final String APP_STATISTIC_URL = "https://analytics.stats-app.example/api/v1/general/raw";

    private static final String DEFAULT_USER_KEY = "default";

    public static final String EVENT_LOG_URL = "https://statistic.stats-app.example/api/v1/general/raw";
    private static final String PARAM_FORMAT = "productType=%s&dataType=%s&data=%s";
    private static final String PRODUCT_TYPE = "alyac_m";
    public static final String SELVEZA_STATISTIC_URL = "https://statistic.stats-app.example/api/v1/general/raw";
    public static final String STATISTIC_URL = "https://statistic.stats-app.example/api/v1/general/raw";
    private Context mContext;
    /**
     * Empty until initDeviceHash runs, so records stamped before then carry empty keys.
     */
    private String mUserKey = "";
    private String mDeviceKey = "";
    private String mAdId = "";

    public final String COLLECTED_INFO_VERSION = "collected_info_version";
    public final String COLLECTED_DATE = "collected_date";
    public final String OS_VERSION = "os_version";
    public final String ALYAC_A_KEY = "alyac_a_key";
    public final String ALYAC_D_KEY = "alyac_d_key";
    public final String ALYAC_C_KEY = "alyac_c_key";
    public final String DEVICE_MODEL = "device_model";
    public final String PRODUCT_VERSION = "product_version";
    public final String LANGUAGE = "language";
    public final String COUNTRY = "country";

    /**
     * One core thread, so queued SendDataTasks never overlap and run in the order they were
     * submitted.
     */
    private final ThreadPoolExecutor mSequentialThreadExecutor = new ScheduledThreadPoolExecutor(1);

    public String getAdId() {
        return mAdId;
    }

    public String getClientId() {
        return FcmPushManager.INSTANCE.getClientId();
    }

    public CommonStatisticsData getCommonStatisticsData(int collectedInfoVersion) {
        return new CommonStatisticsData(collectedInfoVersion, System.currentTimeMillis(), getUserKey(), getDeviceKey(), getClientId(), Build.VERSION.SDK_INT, Build.MODEL, getProductVersion(), LocaleUtils.getDefaultLanguage(), LocaleUtils.getDefaultCountry());
    }

    /**
     * On JSONException the error is logged and the object is returned holding whatever fields were
     * put before the failure.
     */
    public JSONObject getDefaultStatisticsJSONObject(int collectedInfoVersion){
        JSONObject statistics = new JSONObject();
        try {
            statistics.put(COLLECTED_INFO_VERSION, collectedInfoVersion);
            statistics.put(COLLECTED_DATE, System.currentTimeMillis());
            // The three key fields carry the user key, device key and client id, in that order.
            statistics.put(ALYAC_A_KEY, getUserKey());
            statistics.put(ALYAC_D_KEY, getDeviceKey());
            statistics.put(ALYAC_C_KEY, getClientId());
            statistics.put(OS_VERSION, Build.VERSION.SDK_INT);
            statistics.put(DEVICE_MODEL, Build.MODEL);
            statistics.put(PRODUCT_VERSION, getProductVersion());
            statistics.put(LANGUAGE, LocaleUtils.getDefaultLanguage());
            statistics.put(COUNTRY, LocaleUtils.getDefaultCountry());
        }catch (JSONException e){
            Logger2.exception(e);
        }

        return statistics;
    }

    public String getDeviceKey() {
        return mDeviceKey;
    }

    /**
     * Needs init first, because mContext is read here; a NameNotFoundException is logged and gives
     * an empty string.
     */
    public String getProductVersion() {
        try {
            PackageManager pm = mContext.getPackageManager();
            PackageInfo info = pm.getPackageInfo(mContext.getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Logger2.exception(e);
            return "";
        }
    }

    public String getUserKey() {
        return mUserKey;
    }

    /**
     * Keeps the application context rather than the Application itself, so the singleton holds a
     * context that lives as long as the process.
     */
    public void init(Application application) {
        mContext = application.getApplicationContext();
    }

    /**
     * StatisticsManager.init runs this through DeviceHashInitTask on its worker thread, not
     * inline.
     */
    public void initDeviceHash() {
        mAdId = AdIdHelper.getAdId(mContext);
        mUserKey = AdIdHelper.getAdIdHash(mContext);
        mDeviceKey = DeviceUtils.getDeviceHash(mContext);
    }

    /**
     * Convenience overloads: a missing url defaults to STATISTIC_URL and a missing product type to
     * PRODUCT_TYPE.
     */
    public boolean sendData(String dataType, String data) {
        return sendData(STATISTIC_URL, PRODUCT_TYPE, dataType, data);
    }

    /**
     * Blocking POST that returns true only for a status from 200 to 299; for example 204 gives
     * true, while 302 or 500 gives false, and any exception is logged and gives false.
     */
    public boolean sendData(String requestURL, String productType, String dataType, String data) {
        BufferedOutputStream out = null;
        HttpURLConnection conn = null;
        boolean isSuccess = false;

        try {
            URL url = new URL(requestURL);
            conn = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            conn.setRequestMethod("POST");
            conn.setUseCaches(false);
            conn.setDoOutput(true);

            // Only data is URL-encoded; productType and dataType go in as given, so they must not
            // contain '&' or '='. For example, data "a b" is sent as data=a+b.
            String productData = "productType=" + productType + "&dataType=" + dataType + "&data=" + URLEncoder.encode(data, "UTF-8");

            out = new BufferedOutputStream(conn.getOutputStream());
            out.write(productData.getBytes("UTF-8"));
            out.flush();

            int responseCode = conn.getResponseCode();
            conn.getResponseMessage();
            isSuccess = 200 <= responseCode && responseCode < 300;
        } catch (Exception e) {
            Logger2.exception(e);
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    Logger2.exception(e);
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }

        return isSuccess;
    }

    public boolean sendData(String url, String dataType, String data) {
        return sendData(url, PRODUCT_TYPE, dataType, data);
    }

    public void sendDataAsync(String dataType, String data, ResultListener listener) {
        sendDataAsync(STATISTIC_URL, dataType, data, listener);
    }

    /**
     * Returns at once; the result reaches listener later on the executor thread, or is dropped if
     * listener is null.
     */
    public void sendDataAsync(String url, String dataType, String data, ResultListener listener) {
        SendDataTask task = new SendDataTask(this, url, dataType, data, listener);
        mSequentialThreadExecutor.execute(task);
    }
}
