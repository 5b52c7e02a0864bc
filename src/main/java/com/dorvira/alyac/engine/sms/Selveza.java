/*
 * Scans SMS messages for phishing links and keeps the local detection tables current. scanSelveza
 * first applies sender and keyword exclusion rows. It then extracts the message's URLs, may ask a
 * cloud service about them with a hash of the Hangul text, and follows each URL's redirects,
 * Refresh headers and page links to find an APK download. The collected URLs are checked against
 * the local blacklist and the cloud, and keyword regular expressions are the last fallback. The
 * update methods compare server version files with versions stored in SelvezaDbPrefs, then
 * download, hash-check and replace the DBFlow tables. The constructor must run before any scan or
 * update, because it initialises AYCSourceWrapper and the DBFlow module they rely on.
 */
package com.dorvira.alyac.engine.sms;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.dorvira.alyac.common_utils.utils.NativeKey;
import com.dorvira.alyac.common_utils.v1x_common.AYCSourceWrapper;
import com.dorvira.alyac.common_utils.v1x_common.satellite.UserCancelException;
import com.dorvira.alyac.data.SelvezaResponse;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.google.gson.Gson;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.config.SelvezaGeneratedDatabaseHolder;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.transaction.FastStoreModelTransaction;

import app.telemetry.Envelope;
import app.telemetry.LinkThreatEvent;
import app.telemetry.EventBatch;
import app.telemetry.LinkThreatType;
import app.telemetry.SelvezaAction;
import app.telemetry.SelvezaReport;

import com.dorvira.encryptor.AYBase64;
import app.core2.SelvezaDbPrefs;
import app.log.Logger2;
import app.security3.HashUtils;
import app.security3.PackageUtils;
import app.security3.ZipFileUtils;
import app.selveza.DetectionResult;
import app.selveza.InsertNamesTransaction;
import app.selveza.InsertRecordsTransaction;
import app.selveza.InsertTrimmedNamesTransaction;
import app.selveza.MimeTypeFilters;
import app.selveza.UrlScanResult;
import app.selveza.UrlUtils;
import app.alrito.BlackItem;
import app.alrito.BlackItemAdapter;
import app.alrito.SelvezaDatabaseConfig;
import app.alrito.DetectedModel;
import app.alrito.ExcludeModel;
import app.alrito.ExcludeModelAdapter;
import app.alrito.KeywordRegularItemModel;
import app.alrito.NotiSelvezaDetectedModel;
import app.alrito.RegexItem;
import app.alrito.RegularItemModel;
import app.update2.UpdateUrlHelper;
import app.util4.IoUtils;
import app.util4.NetworkUtils;
import net.rentarex.BaseHttpClient;
import net.rentarex.CipherDataHandler;
import net.rentarex.HttpRequestClient;
import net.rentarex.NativeKeyDataHandler;
import phone.PhoneFormatter;
import task.Canceler;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One instance holds the CDN and cloud addresses, the replaceable HTTP client used for database
 * downloads, the network-use flags and the canceler. The same instance's methods share the
 * redirect-following state held in each UrlScanResult.
 */
@SuppressWarnings("unchecked")
public class Selveza {
    public static final String VERSION = "s103";

    /**
     * Implemented in the SelvezaNative library. parseResponseBody treats the result as link
     * strings taken from a page body, skips any empty ones, and resolves each against the current
     * URL.
     */
    private native String[] htmlParsing(byte[] data);
    /**
     * Reachable from outside only through getKeyNative.
     */
    private native String getKey(int keyId);

    static {
        // Runs once when the class is initialised, so both native methods are bound before any
        // instance can call them. If the library cannot be loaded, class initialisation fails with
        // an UnsatisfiedLinkError.
        System.loadLibrary("SelvezaNative");
    }

    /**
     * Derived from the device connectivity status combined with one of the two LTE flags. Mobile
     * data counts as UNAVAILABLE when the matching flag is false.
     */
    public enum NetworkState {
        AVAILABLE_WIFI, AVAILABLE_LTE, UNAVAILABLE
    }

    /**
     * Engine selectors are single bits that callers OR together, so ENGINE_ALL is 1|2|4 = 7.
     * scanSelveza tests each bit with a mask; for example, engine 5 enables the local and pattern
     * engines but not the cloud.
     */
    public static final int ENGINE_LOCAL = 1;
    public static final int ENGINE_CLOUD = 2;
    public static final int ENGINE_PATTERN = 4;
    public static final int ENGINE_ALL = ENGINE_LOCAL | ENGINE_CLOUD | ENGINE_PATTERN;

    /**
     * Result codes are plain ints and some share a value: SUCCESS and FAIL are both 0, and
     * EXCLUDED and NONE_NEW_UPDATE are both 1. A caller can only tell them apart by knowing which
     * method returned the code.
     */
    public static final int RESULT_SUCCESS_AND_NOT_SOME_ENGINES_USE = 301;
    public static final int RESULT_SUCCESS = 0;
    public static final int RESULT_FAIL = 0;
    public static final int RESULT_USER_CANCEL = 101;
    public static final int RESULT_ERROR_UNKNOWN = -101;
    public static final int RESULT_ERROR_NETWORK = -102;
    public static final int RESULT_NOT_AVAILABLE_NETWORKS = -103;
    public static final int RESULT_NOT_FOUND_LICENSE_KEY = -105;
    public static final int RESULT_EXCLUDED = 1;
    public static final int RESULT_NOT_AVAILABLE_ENGINES = -301;
    public static final int RESULT_NOT_FOUND_CLOUD_HOST = -302;
    public static final int RESULT_NOT_AVAILABLE_FUNCTION = -106;
    public static final int RESULT_NONE_NEW_UPDATE = 1;
    public static final int RESULT_IS_NEW_UPDATE = 2;
    public static final int RESULT_ALREADY_LATEST_DB = 201;

    public final Context context;
    /**
     * Used for every version-file and database download, and can be swapped through its setter.
     * The cloud scans and reports build their own HttpRequestClient, so replacing this field does
     * not affect them.
     */
    public BaseHttpClient satelliteConnector;
    public final String dbUpdateCdnUrl;
    public final String cloudServer;
    public final String selvezaCdnUrl;
    /**
     * Database updates over mobile data are off by default, while cloud scans over mobile data are
     * on by default.
     */
    public boolean useLteForUpdateLocalDB = false;
    public boolean useLteForCloudScan = true;
    /**
     * Chooses where updateBlackDb gets its decryption key.
     */
    public boolean usingSDK = false;
    /**
     * Checked only between the black and regular database updates in updateLocalDB. A cancel
     * during one update does not stop that update midway here.
     */
    public final Canceler threadCanceler;
    /**
     * Holds the media MIME-type patterns compiled once in the constructor, so parseResponseBody
     * does not recompile them for every response.
     */
    public final MimeTypeFilters contentFilter;

    public Selveza(Context context) {
        this.context = context;

        // Must come first, because the three address fields below are read from the wrapper it
        // initialises.
        AYCSourceWrapper.init(context, PackageUtils.isDebugMode(context));

        satelliteConnector = new HttpRequestClient(context);

        dbUpdateCdnUrl = AYCSourceWrapper.getDBUpdateCdnURL(true);
        cloudServer = AYCSourceWrapper.getCloudServer();
        selvezaCdnUrl = AYCSourceWrapper.getSelvezaCdnURL();

        // Registers the generated database holder. Every SQLite query and transaction in this
        // class depends on this having run.
        FlowManager.initModule(SelvezaGeneratedDatabaseHolder.class);

        threadCanceler = new Canceler();

        // Each regex is compiled into the slot with the same index. A bad regex would throw
        // PatternSyntaxException here and abort construction.
        MimeTypeFilters filters = new MimeTypeFilters();
        String[] regexes = MimeTypeFilters.mediaMimeTypeRegexes;
        filters.mediaMimeTypePatterns = new Pattern[regexes.length];
        for (int i = 0; i < regexes.length; i++) {
            filters.mediaMimeTypePatterns[i] = Pattern.compile(regexes[i]);
        }
        contentFilter = filters;
    }

    public void setSatelliteConnector(BaseHttpClient satelliteConnector) {
        this.satelliteConnector = satelliteConnector;
    }

    public void setUseLteForUpdateLocalDB(boolean useLteForUpdateLocalDB) {
        this.useLteForUpdateLocalDB = useLteForUpdateLocalDB;
    }

    public void setUseLteForCloudScan(boolean useLteForCloudScan) {
        this.useLteForCloudScan = useLteForCloudScan;
    }

    public void setIsUsingSDK(boolean usingSDK) {
        this.usingSDK = usingSDK;
    }

    /**
     * Returns RESULT_IS_NEW_UPDATE (2) when either the black or the regular database is out of
     * date. It returns RESULT_NONE_NEW_UPDATE (1) only when the black version was actually checked
     * and nothing is new. Otherwise it returns RESULT_FAIL (0). Example: the black fetch throws
     * and the regular tables are current, so blackDbChecked is false and the result stays 0.
     */
    public int checkNewLocalDB() {
        int result = RESULT_FAIL;
        boolean blackDbChecked;
        boolean newBlackDb;
        boolean newRegularDb = false;
        try {
            String sdcardVer = SelvezaDbPrefs.INSTANCE.getBlackDBVersion();

            // An empty stored version counts as new without contacting the server. Otherwise the
            // stored value is compared with the fourth line of the server's version file.
            newBlackDb = TextUtils.isEmpty(sdcardVer) ? true : !sdcardVer.equals(fetchBlackDbVersion());
            blackDbChecked = true;
        } catch (Exception e) {
            Logger2.exception(e);
            newBlackDb = false;
            blackDbChecked = false;
        }

        // Returns early, so a new black database skips the regular check and its possible network
        // request.
        if (newBlackDb) {
            return RESULT_IS_NEW_UPDATE;
        }

        try {
            newRegularDb = needsRegularDbUpdate();
            // The assignment sits after the call, so an exception from needsRegularDbUpdate leaves
            // the result at RESULT_FAIL.
            if (blackDbChecked) {
                result = RESULT_NONE_NEW_UPDATE;
            }
        } catch (Exception e) {
            Logger2.exception(e);
        }

        if (newRegularDb) {
            result = RESULT_IS_NEW_UPDATE;
        }

        return result;
    }

    public static String joinUrl(String serverUrl, String path) {
        if (serverUrl.endsWith("/")) {
            serverUrl = serverUrl.substring(0, serverUrl.length()-1);
        }

        if (!path.startsWith("/")) {
            path = "/" + path;
        }

        return serverUrl + path;
    }

    /**
     * Decodes the version file with the platform default charset and splits it on "\n". It needs
     * at least four lines and returns the trimmed fourth. updateBlackDb also uses this same value
     * as the expected SHA-256 of the downloaded database file.
     */
    public final String fetchBlackDbVersion() throws Exception {
        String dbServerUrl = UpdateUrlHelper.getWrapper(satelliteConnector, dbUpdateCdnUrl);
        byte[] body = satelliteConnector.request(dbServerUrl + "/ver.aly", null, true);
        String[] versions = new String(body).split("\n");

        if (versions.length < 4) throw new Exception("wrong ver file");

        return versions[3].trim();
    }

    public final String[] fetchRegularDbVersions() throws Exception {
        String regDbServerUrl = UpdateUrlHelper.getWrapper(satelliteConnector, selvezaCdnUrl);
        byte[] body = satelliteConnector.request(joinUrl(regDbServerUrl, "/ver.aly"), null, true);
        // Stored once the request returns, before the size check. A body with fewer than two lines
        // still counts as a check and delays the next daily check, while a failed request leaves
        // the time unchanged.
        SelvezaDbPrefs.INSTANCE.setRegularDBLastCheckedTime(System.currentTimeMillis());
        String[] versions = new String(body).split("\n");

        if (versions.length < 2) throw new Exception("wrong size");

        for (int i = 0; i < versions.length; i++) {
            versions[i] = versions[i].trim();
        }

        return versions;
    }

    public String getKeyNative(int keyId) {
        return getKey(keyId);
    }

    /**
     * Returns true without any network call when any of the three stored versions is empty.
     * Otherwise it asks the server only once 24 hours have passed since the last check. Example: a
     * check 23 hours ago gives false at once, while 25 hours ago triggers the request. Exceptions
     * from the fetch propagate to the caller.
     */
    public final boolean needsRegularDbUpdate() throws Exception {
        SelvezaDbPrefs selvezaDbPrefs = SelvezaDbPrefs.INSTANCE;
        String regularVer = selvezaDbPrefs.getRegularDBVersion();
        String exRegularVer = selvezaDbPrefs.getExRegularDBVersion();
        String keywordRegularVer = selvezaDbPrefs.getKeywordRegularDBVersion();

        if (!TextUtils.isEmpty(regularVer) && !TextUtils.isEmpty(exRegularVer)
                && !TextUtils.isEmpty(keywordRegularVer)) {
            // the server is asked at most once a day
            if (System.currentTimeMillis() - selvezaDbPrefs.getRegularDBLastCheckedTime() < TimeUnit.DAYS.toMillis(1L)) {
                return false;
            }

            String[] versions = fetchRegularDbVersions();
            // The keyword version is compared only when the server file lists a third line. A
            // two-line file therefore never signals a keyword update.
            if (regularVer.equals(versions[0].trim()) && exRegularVer.equals(versions[1].trim())
                    && (versions.length < 3 || keywordRegularVer.equals(versions[2].trim()))) {
                return false;
            }
        }

        return true;
    }

    public final void followRedirects(UrlScanResult urlScanResult) throws MalformedURLException {
        // The count is incremented on every call, including calls that return early. Because
        // Refresh headers, redirects and page links all share it, it caps the total number of
        // calls per UrlScanResult at 8, rather than the depth of any one chain.
        if (urlScanResult.count++ >= 8) {
            return;
        }

        String currentUrl = urlScanResult.parsedUrl.toString();

        if (currentUrl.endsWith("/")) currentUrl = currentUrl.substring(0, currentUrl.length() - 1);

        if (!urlScanResult.urls.contains(currentUrl)) {
            urlScanResult.urls.add(currentUrl);
        } else {
            return;
        }

        // A URL ending in ".apk" in any letter case is flagged without opening a connection.
        if (currentUrl.trim().toLowerCase().endsWith(".apk")) {
            urlScanResult.detectionUrl = currentUrl;
            return;
        }

        int responseCode = -1;
        HttpURLConnection urlConn = null;

        // Redirects are turned off so that each hop is recorded and counted here. Any failure is
        // swallowed: urlConn stays null if opening the connection failed, and responseCode stays
        // -1 if only the response failed, which sends the connection to the default branch below.
        try {
            HttpURLConnection conn = (HttpURLConnection) FirebasePerfUrlConnection.instrument(urlScanResult.parsedUrl.openConnection());
            conn.setInstanceFollowRedirects(false);
            conn.setReadTimeout(3000);
            conn.setConnectTimeout(3000);
            conn.setRequestProperty("User-Agent", "Mozilla/5.0 (Linux; U; Android 2.0; en-us; Droid Build/ESD20) AppleWebKit/530.17 (KHTML, like Gecko) Version/4.0 Mobile Safari/530.17");
            conn.setRequestProperty("Accept-Charset", "UTF-8");
            conn.setDoInput(true);
            urlConn = conn;
            responseCode = urlConn.getResponseCode();
        } catch (Exception e) {
            e.getMessage();
        }

        if (urlConn != null) {
            String connectedUrl = urlConn.getURL().toString();
            if (!connectedUrl.contains(currentUrl)) {
                urlScanResult.urls.add(connectedUrl);
                currentUrl = connectedUrl;
            }

            if (connectedUrl.trim().toLowerCase().endsWith(".apk")) {
                urlScanResult.detectionUrl = connectedUrl;
                urlConn.disconnect();
                return;
            }

            // Only 301 and 302 are followed. Other 3xx codes, such as 303 or 307, fall to the
            // default branch and end the chain.
            switch (responseCode) {
                case HttpURLConnection.HTTP_MOVED_PERM:
                case HttpURLConnection.HTTP_MOVED_TEMP:

                    try {
                        String location = urlConn.getHeaderField("Location");
                        urlConn.disconnect();

                        // An absent or empty Location ends the chain; the connection has already
                        // been closed on the line above.
                        if (TextUtils.isEmpty(location)) return;

                        // Resolved against the current URL, so relative Location values such as
                        // "/next" keep the same host.
                        urlScanResult.parsedUrl = new URL(urlScanResult.parsedUrl, location);
                        followRedirects(urlScanResult);

                    } catch (Exception e) {
                        e.getMessage();
                        throw e;
                    }

                    break;
                case HttpURLConnection.HTTP_OK:
                    // The connection stays open through the whole body scan, including any
                    // recursion it triggers, and is closed in the finally block even if the scan
                    // throws.
                    try {
                        parseResponseBody(urlConn, urlScanResult, currentUrl);
                    } catch (Exception e) {
                        e.getMessage();
                        throw e;
                    } finally {
                        urlConn.disconnect();
                    }
                    break;
                default:
                    urlConn.disconnect();
                    break;
            }
        }
    }

    /**
     * Works in three stages. A single Refresh header is followed first, and the method then
     * continues. Headers matching an APK download pair end the method with a detection. Otherwise
     * a non-binary, non-media body is parsed for links to follow.
     */
    public final void parseResponseBody(final HttpURLConnection uc, UrlScanResult urlScanResult, final String redirectedUrl) throws MalformedURLException {
        final Map<String, List<String>> headerFields = uc.getHeaderFields();
        List<String> refreshValues = headerFields.get("Refresh");

        if (refreshValues != null && refreshValues.size() == 1) {
            String url = refreshValues.get(0);

            // Example: "0;URL=page.html;x" lowercases to find "url" at index 2, giving
            // "=page.html;x". The text after "=" is "page.html;x", and the cut at ";" leaves
            // "page.html".
            url = url.substring(url.toLowerCase().indexOf("url") + 3);
            url = url.substring(url.indexOf("=") + 1);

            int seperatorIndex = url.indexOf(";");

            if (seperatorIndex != -1) {
                url = url.substring(0, seperatorIndex);
            }

            urlScanResult.parsedUrl = new URL(urlScanResult.parsedUrl, url);
            followRedirects(urlScanResult);
        }

        uc.getContentType();

        // Header values are lowercased before the contains test, so the second element of each
        // pair must be lowercase to ever match. The first matching pair records redirectedUrl,
        // which may be the connected URL rather than the requested one.
        for (final Pair<String, String> header : MimeTypeFilters.apkHeaderPairs) {
            boolean isMatched = false;
            final List<String> headerValues = headerFields.get(header.first);
            if (headerValues != null && !headerValues.isEmpty()) {
                for (final String value : headerValues) {
                    final String lowercase = value.toLowerCase();
                    if (lowercase.contains(header.second)) {
                        isMatched = true;

                        break;
                    }
                }
            }

            if (isMatched) {
                final String headerFound = header.first;
                urlScanResult.detectionUrl = redirectedUrl;
                return;
            }
        }

        // Breaking out of this labelled block skips downloading the body.
        stopScan:
        {
            String contentType = uc.getContentType();

            if (!TextUtils.isEmpty(contentType)) {
                contentType = contentType.toLowerCase();
                // Exact set membership on the whole lowercased header, parameters included. The
                // media patterns below use matches(), so each must match the entire string.
                if (MimeTypeFilters.binaryMimeTypes.contains(contentType)) break stopScan;

                for (final Pattern pattern : contentFilter.mediaMimeTypePatterns) {
                    if (pattern.matcher(contentType).matches()) break stopScan;
                }
            }

            //maximum(100MiB)
            if (uc.getContentLengthLong() <= 100L * 1024L * 1024L) {
                try (final InputStream in = uc.getInputStream()) {
                    String[] urls = htmlParsing(ZipFileUtils.read(in, 100L * 1024L * 1024L));
                    IoUtils.safeClose(in);

                    // Stops as soon as any followed link has produced a detection URL.
                    for (final String url : urls) {
                        if (!TextUtils.isEmpty(urlScanResult.detectionUrl)) {
                            break;
                        }

                        if (!TextUtils.isEmpty(url)) {
                            urlScanResult.parsedUrl = new URL(urlScanResult.parsedUrl, url);
                            followRedirects(urlScanResult);
                        }
                    }
                } catch (Exception e) {
                    e.toString();
                }
            }
        }
    }

    /**
     * Updates the black database first and the regular tables second, and returns RESULT_SUCCESS
     * if either changed or RESULT_ALREADY_LATEST_DB (201) if neither did. Hash mismatches and
     * download failures both return RESULT_ERROR_NETWORK. A black update that is already stored
     * stays stored when the regular update then fails.
     */
    public int updateLocalDB() {
        final NetworkState networkState;

        switch (NetworkUtils.getConnectivityStatus(context)) {
            case WIFI:
                networkState = NetworkState.AVAILABLE_WIFI;
                break;
            case MOBILE:
                // Mobile data counts only when useLteForUpdateLocalDB is set; otherwise the method
                // returns RESULT_NOT_AVAILABLE_NETWORKS.
                networkState = useLteForUpdateLocalDB ? NetworkState.AVAILABLE_LTE : NetworkState.UNAVAILABLE;
                break;

            default:
                networkState = NetworkState.UNAVAILABLE;
        }

        switch (networkState) {
            case AVAILABLE_WIFI:
            case AVAILABLE_LTE:
                boolean isUpdateBlackDb;
                boolean isUpdateRegualrDb;
                try {
                    isUpdateBlackDb = updateBlackDb();

                    if(!threadCanceler.isCancelled()) {
                        isUpdateRegualrDb = updateRegularDb();
                    } else {
                        return RESULT_USER_CANCEL;
                    }

                    if (isUpdateBlackDb || isUpdateRegualrDb) {
                        return RESULT_SUCCESS;
                    }

                    return RESULT_ALREADY_LATEST_DB;
                } catch(UserCancelException e) {
                    return RESULT_USER_CANCEL;
                } catch (Exception e) {
                    Logger2.exception(e);
                    return RESULT_ERROR_NETWORK;
                }
            case UNAVAILABLE:
                return RESULT_NOT_AVAILABLE_NETWORKS;
        }

        return RESULT_ERROR_UNKNOWN;
    }

    /**
     * Only forwards to the current connector; it is a no-op if the connector is null.
     */
    public void disconnectDBUpdate() {
        if (satelliteConnector != null) {
            satelliteConnector.disconnect();
        }
    }

    public Canceler getThreadCanceler() {
        return threadCanceler;
    }

    /**
     * Returns false for null data or an empty expected hash. The expected value is trimmed and
     * compared without regard to case, so "ABC1…" matches "abc1…".
     */
    public static boolean verifyMd5(String validMd5, byte[] data) {
        return (data != null && !TextUtils.isEmpty(validMd5) && HashUtils.getMd5(data)
                .equalsIgnoreCase(validMd5.trim()));
    }

    /**
     * Each of the three tables is replaced only when its stored version differs from the server's
     * line. That line is also the MD5 of the file to download. A hash mismatch throws before any
     * delete, keeping the old rows. Tables already replaced earlier in this call stay replaced if
     * a later one fails.
     */
    public final boolean updateRegularDb() throws Exception {
        String versions[] = fetchRegularDbVersions();
        String curVers;
        boolean updated = false;
        SelvezaDbPrefs selvezaDbPrefs = SelvezaDbPrefs.INSTANCE;
        curVers = selvezaDbPrefs.getRegularDBVersion();
        if (!curVers.equals(versions[0])) {
            String regDbServerUrl = UpdateUrlHelper.getWrapper(satelliteConnector, selvezaCdnUrl);
            byte[] body = satelliteConnector.request(joinUrl(regDbServerUrl,"/regular.aly"), null, true);

            if (verifyMd5(versions[0], body)) {
                String[] regDbs = new String(body).split("\n");
                // The delete runs outside the insert transaction. The version is written only
                // after the insert, so a failed insert leaves the old version stored and the next
                // update downloads the file again.
                SQLite.delete(RegularItemModel.class).execute();
                FlowManager.getDatabase(SelvezaDatabaseConfig.class).executeTransaction(new InsertNamesTransaction(regDbs));
                selvezaDbPrefs.setRegularDBVersion(versions[0]);
                updated = true;
            } else {
                throw new Exception("not equal Update.aly File hash..");
            }
        }
        curVers = selvezaDbPrefs.getExRegularDBVersion();
        if (!curVers.equals(versions[1])) {
            String regDbServerUrl = UpdateUrlHelper.getWrapper(satelliteConnector, selvezaCdnUrl);
            byte[] body = satelliteConnector.request(joinUrl(regDbServerUrl,"/exRegular.aly"), null, true);
            if (verifyMd5(versions[1], body)) {
                String[] xregDbs = new String(body).split("\n");
                SQLite.delete(RegexItem.class).execute();
                FlowManager.getDatabase(SelvezaDatabaseConfig.class).executeTransaction(new InsertTrimmedNamesTransaction(xregDbs));
                selvezaDbPrefs.setExRegularDBVersion(versions[1]);
                updated = true;
            } else {
                throw new Exception("not equal Update.aly File hash..");
            }
        }
        // The keyword table exists only when the server's version file has a third line.
        if (versions.length > 2) {
            curVers = selvezaDbPrefs.getKeywordRegularDBVersion();
            if (!curVers.equals(versions[2])) {
                String regDbServerUrl = UpdateUrlHelper.getWrapper(satelliteConnector, selvezaCdnUrl);
                byte[] body = satelliteConnector.request(joinUrl(regDbServerUrl,"/keywordRegular.aly"), null, true);

                if (verifyMd5(versions[2], body)) {
                    String[] regDbs = new String(body).split("\n");

                    SQLite.delete(KeywordRegularItemModel.class).execute();
                    FlowManager.getDatabase(SelvezaDatabaseConfig.class).executeTransaction(new InsertRecordsTransaction(regDbs));
                    selvezaDbPrefs.setKeywordRegularDBVersion(versions[2]);
                    updated = true;
                } else {
                    throw new Exception("not equal Update.aly File hash..");
                }
            }
        }

        return updated;
    }

    /**
     * Returns false with no change when the version matches. It also returns false silently in SDK
     * mode when no key is available. The version string doubles as the expected SHA-256 of the
     * downloaded file, which is hashed before it is decrypted in place. The file is then parsed as
     * an EventBatch, and the whole BlackItem table is replaced.
     */
    public final boolean updateBlackDb() throws Exception {
        String newVersion = fetchBlackDbVersion();

        if (!SelvezaDbPrefs.INSTANCE.getBlackDBVersion().equals(newVersion)) {
            NativeKeyDataHandler ndh = null;
            if(usingSDK) {
                String key = NativeKey.getCDNSatelliteDataManagerKeyForSDK(context);
                if(key != null) {
                    ndh = new NativeKeyDataHandler(key);
                }
            } else {
                ndh = new NativeKeyDataHandler(context);
            }
            if (ndh != null) {
                String path = satelliteConnector.getTempPath();
                String dbServerUrl = UpdateUrlHelper.getWrapper(satelliteConnector, dbUpdateCdnUrl);
                // Downloads to the connector's temp path, which is then hashed, decrypted and read
                // at the same location.
                satelliteConnector.request(joinUrl(dbServerUrl,"/smishingdb/selveza.dat"),null,path);

                String sHash = ndh.extractFileHashSHA256(path);
                String eHash = newVersion;

                if (sHash.equalsIgnoreCase(eHash)) {
                    ndh.decrypt(path);

                    final ArrayList<BlackItem> blackItemList = new ArrayList<>();

                    try (final FileInputStream inputStream = new FileInputStream(path)) {
                        // Parsing happens before the delete, so a corrupt file throws and leaves
                        // the existing rows intact.
                        final EventBatch batch = EventBatch.parseFrom(inputStream);

                        SQLite.delete(BlackItem.class).execute();
                        for (LinkThreatEvent event2 : batch.getItemsList()) {
                            BlackItem blackItem;

                            // Link rows are normalised and lowercased here because
                            // checkBlacklistUrls compares them against normalised, lowercased
                            // message URLs. Other rows keep their raw data; for example, the
                            // sender check in scanSelveza uses an exact match.
                            if (event2.getType() == LinkThreatType.INSTALL_LINK || event2.getType() == LinkThreatType.EVENT_LINK) {
                                // The enum ordinal is stored as the type, and the queries look for
                                // types 0 to 3. Reordering LinkThreatType would therefore change
                                // which rows each query finds.
                                blackItem = new BlackItem(event2.getType().ordinal(), normalizeUrl(event2.getData()).toLowerCase());
                            } else {
                                blackItem = new BlackItem(event2.getType().ordinal(), event2.getData());
                            }

                            blackItemList.add(blackItem);
                        }
                    }

                    FastStoreModelTransaction<BlackItem> fastStoreModelTransaction =
                            FastStoreModelTransaction.insertBuilder(FlowManager.getModelAdapter(BlackItem.class))
                                    .addAll(blackItemList)
                                    .build();


                    FlowManager.getDatabase(SelvezaDatabaseConfig.class).executeTransaction(fastStoreModelTransaction);

                    // Written last, so a failure at any earlier point leaves the old version and
                    // the next update retries.
                    SelvezaDbPrefs.INSTANCE.setBlackDBVersion(newVersion);

                    return true;
                } else {
                    throw new Exception("not equal Update.aly File hash..");
                }
            }
        }

        return false;
    }

    public static String normalizeUrl(final String url) {
        String normalized = url.trim().replace("http://", "").replace("https://", "");
        return normalized.endsWith("/") ? normalized.substring(0, normalized.length() - 1) : normalized;
    }

    /**
     * MD5 of the URLs joined in list order with no separator, using the default charset. The same
     * URLs in a different order give a different hash, and an empty list gives "".
     */
    public static String hashUrls(ArrayList<String> urls) {
        if (urls.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (String url : urls) {
                sb.append(url);
            }

            return HashUtils.getMd5(sb.toString().getBytes());
        }

        return "";
    }

    /**
     * Sends every non-empty collected URL as a repeated p1 parameter, each normalised, encrypted
     * and Base64-encoded; the first one also has a leading "&". The URL_MD5 header is hashed over
     * the URLs before normalisation. Any non-empty response array counts as a detection at level
     * 2, and each element overwrites the last URL, so the final element wins.
     */
    public final boolean scanUrlCloud(DetectionResult detectionResult, UrlScanResult urlScanResult) throws Exception {
        boolean isResult = false;
        ArrayList<String> urls = new ArrayList<>();
        for (final String tmpUrl : urlScanResult.urls) {
            if (!tmpUrl.isEmpty()) {
                urls.add(tmpUrl);
            }
        }

        if (!urls.isEmpty()) {
            NativeKeyDataHandler ch = new NativeKeyDataHandler(context);
            StringBuilder params = new StringBuilder();

            for (final String url : urls) {
                params.append("&p1=").append(AYBase64.encode(ch.encrypt(normalizeUrl(url).getBytes())));
            }

            String md5 = hashUrls(urls);
            HttpRequestClient hc = new HttpRequestClient(context);
            hc.addHeader("URL_MD5", md5);

            // Posted with the cipher handler. The same handler instance that encrypted the
            // parameters is passed in, and the body is then read as JSON.
            byte[] body = hc.request(joinUrl(cloudServer, "/rest/scan/quarorex"), params.toString().getBytes(), true, ch);

            SelvezaResponse[] selvezaList = new Gson().fromJson(new String(body), SelvezaResponse[].class);
            if (selvezaList != null && selvezaList.length != 0) {
                isResult = true;
                for (SelvezaResponse response : selvezaList) {
                    detectionResult.setDetectionUrl(urlScanResult.lastUrl);
                    detectionResult.setDetectionLastUrl(response.getData());
                    detectionResult.setDetectionLevel(2);
                    detectionResult.addDetectionCause(2);
                    detectionResult.setDetectionEngine(2);
                    response.getData();
                    response.getDataType().getName();
                }
            }
        }

        return isResult;
    }

    /**
     * Like scanUrlCloud, but it sends the raw URLs found in the message rather than the followed
     * ones, plus the message hash as p2 when it is non-empty. A response with no elements leaves
     * details unchanged.
     */
    public final void scanTextCloud(DetectionResult detectionResult, List<String> urls, String messageHash) throws Exception {
        ArrayList<String> _urls = new ArrayList<>();
        for (String tmpUrl : urls) {
            if (!tmpUrl.isEmpty()) {
                _urls.add(tmpUrl);
            }
        }

        if (!_urls.isEmpty()) {
            NativeKeyDataHandler ch = new NativeKeyDataHandler(context);
            StringBuilder params = new StringBuilder();

            for (String url : _urls) {
                params.append("&p1=").append(AYBase64.encode(ch.encrypt(normalizeUrl(url).getBytes())));
            }

            if (!TextUtils.isEmpty(messageHash)) {
                params.append("&p2=").append(AYBase64.encode(ch.encrypt(messageHash.getBytes())));
            }

            String md5 = hashUrls(_urls);
            HttpRequestClient hc = new HttpRequestClient(context);
            hc.addHeader("URL_MD5", md5);

            byte[] body = hc.request(joinUrl(cloudServer, "/rest/scan/selveza1"), params.toString().getBytes(), true, ch);

            SelvezaResponse[] selvezaList = new Gson().fromJson(new String(body), SelvezaResponse[].class);
            if (selvezaList != null) {
                for (SelvezaResponse response : selvezaList) {
                    // A content-hash match always sets the engine and cause. It raises the level
                    // to 2 only when the response does not require a final URL, so in that case
                    // the scan goes on to follow links.
                    if (response.getDataType() == SelvezaResponse.DataType.CONTENT_HASH) {
                        if (!response.isNeedFinalUrlForVerification()) {
                            detectionResult.setDetectionLevel(2);
                        }

                        detectionResult.setDetectionEngine(2);
                        detectionResult.addDetectionCause(4);
                    } else {
                        detectionResult.setDetectionUrl(response.getData());
                        detectionResult.setDetectionLevel(2);
                        detectionResult.setDetectionEngine(2);
                        detectionResult.addDetectionCause(2);
                    }

                    response.getData();
                    response.getDataType().getName();
                }
            }
        }
    }

    /**
     * Compares type-1 rows against the normalised, lowercased URLs with a substring test. For
     * example, the item "bad.example" matches "x.bad.example/path". The first match fills details
     * and stops both loops, recording the original message URL and the matched item.
     */
    public static void checkBlacklistUrls(DetectionResult details, UrlScanResult urlScanResult) {
        String[] tmpUrls;
        ArrayList<String> urls = new ArrayList<>(urlScanResult.urls.size());
        for (String url : urlScanResult.urls) {
            urls.add(normalizeUrl(url).toLowerCase());
        }
        tmpUrls = urls.toArray(new String[urls.size()]);

        Arrays.toString(tmpUrls);

        //checkBlackList 4 black..
        List<BlackItem> blackList = SQLite.select().
                from(BlackItem.class).
                where(BlackItemAdapter.type.is(1)).queryList();

        if (!blackList.isEmpty()) {
            loop:
            for (final BlackItem blackItem : blackList) {
                for (String url : urls) {
                    if (url.contains(blackItem.data)) {
                        details.setDetectionUrl(urlScanResult.lastUrl);
                        details.setDetectionLastUrl(blackItem.data);
                        details.addDetectionCause(2);
                        details.setDetectionLevel(2);
                        details.setDetectionEngine(1);

                        break loop;
                    }
                }
            }
        }
    }

    /**
     * Like checkBlacklistUrls, but it also searches type-0 rows and does nothing when no URLs were
     * collected. A match records cause 2 for a type-1 row and 3 otherwise.
     */
    public static void checkBlacklistUrlsForApk(DetectionResult details, UrlScanResult urlScanResult) {
        String[] tmpUrls;
        if (!urlScanResult.urls.isEmpty()) {
            ArrayList<String> urls = new ArrayList<>(urlScanResult.urls.size());
            for (String url : urlScanResult.urls) {
                urls.add(normalizeUrl(url).toLowerCase());
            }
            tmpUrls = urls.toArray(new String[urls.size()]);

            Arrays.toString(tmpUrls);

            //checkBlackList 4 black..
            List<BlackItem> blackList = SQLite.select().
                    from(BlackItem.class).
                    where(BlackItemAdapter.type.is(1)).
                    or(BlackItemAdapter.type.is(0)).queryList();

            if (!blackList.isEmpty()) {
                loop:
                for (final BlackItem blackItem : blackList) {
                    for (String url : urls) {
                        if (url.contains(blackItem.data)) {
                            details.setDetectionUrl(urlScanResult.lastUrl);
                            details.setDetectionLastUrl(blackItem.data);
                            details.addDetectionCause((blackItem.type == 1) ? 2 : 3);
                            details.setDetectionLevel(2);
                            details.setDetectionEngine(1);

                            break loop;
                        }
                    }
                }
            }
        }
    }

    /**
     * Applies the exclusion lists before the message scan. Both inputs empty returns level 0. A
     * sender matching a type-1 exclude row in raw, international or national form, or a message
     * containing a type-2 keyword, returns level 3 without scanning. After the scan, an APK-link
     * result is checked against the sender and banned domains.
     */
    public DetectionResult scanSelveza(String phoneNumber, final String message, int engine) {
        DetectionResult details = new DetectionResult();

        if (TextUtils.isEmpty(phoneNumber) && TextUtils.isEmpty(message)) {
            details.setCode(0);
            details.setDetectionLevel(0);
            details.setDetectionEngine(1);

            return details;
        } else {
            if (!TextUtils.isEmpty(phoneNumber)) {
                final long countExcludeNumber = SQLite.select().from(ExcludeModel.class)
                        .where(ExcludeModelAdapter.type.is(1))
                        .and(ExcludeModelAdapter.phoneNumber.eq(phoneNumber))
                        .or(ExcludeModelAdapter.phoneNumber.eq(PhoneFormatter.interNationalFormat(phoneNumber, context)))
                        .or(ExcludeModelAdapter.phoneNumber.eq(PhoneFormatter.nationFormat(phoneNumber, context))).count();
                if (countExcludeNumber >= 1) {
                    details.setCode(RESULT_FAIL);
                    details.setDetectionLevel(3);
                    details.setDetectionEngine(1);
                    return details;
                }
            }

            if (!TextUtils.isEmpty(message)) {
                final List<ExcludeModel> excludeMessageList = SQLite.select().from(ExcludeModel.class)
                        .where(ExcludeModelAdapter.type.is(2))
                        .queryList();
                // The message is lowercased with the default locale and keywords with English
                // rules, so the comparison ignores case in both.
                String lowerCaseMessage = message.toLowerCase();
                for (final ExcludeModel excludeModel : excludeMessageList) {
                    if (lowerCaseMessage.contains(excludeModel.keyword.toLowerCase(Locale.ENGLISH))) {
                        details.setCode(RESULT_FAIL);
                        details.setDetectionLevel(3);
                        details.setDetectionEngine(1);
                        return details;
                    }
                }
            }
        }

        details = scanSelveza(message, engine);
        if(details.containDetectionAPKLink()) {
            // An exact match of the sender against type-3 rows raises the result to level 2. Only
            // when there is no such row are type-2 domains searched for, case-sensitively, in the
            // raw message, and the first hit sets level 1.
            BlackItem blackItem = SQLite.select().
                    from(BlackItem.class).
                    where(BlackItemAdapter.type.is(3)).
                    and(BlackItemAdapter.data.eq(phoneNumber)).querySingle();
            if(blackItem != null) {
                details.setDetectionLastUrl(phoneNumber);
                details.addDetectionCause(1);
                details.setDetectionLevel(2);
                details.setDetectionEngine(1);
            } else {
                List<BlackItem> bannedDomainList = SQLite.select().
                        from(BlackItem.class).
                        where(BlackItemAdapter.type.is(2)).queryList();
                for (BlackItem bannedDomain : bannedDomainList) {
                    if (message.contains(bannedDomain.data)) {
                        details.setDetectionLastUrl(bannedDomain.data);
                        details.addDetectionCause(4);
                        details.setDetectionLevel(1);
                        details.setDetectionEngine(1);
                        break;
                    }
                }
            }
        }

        return details;
    }

    /**
     * Refreshes the regular tables when due, then runs the enabled engines in order: cloud text
     * scan, link following, local blacklist with the cloud URL scan, and regex fallback. It
     * returns as soon as the level reaches 2. Empty input returns level 0 straight away.
     */
    public DetectionResult scanSelveza(String message, int engine) {
        final DetectionResult details = new DetectionResult();

        if (TextUtils.isEmpty(message)) {
            details.setCode(RESULT_FAIL);
            details.setDetectionLevel(0);
            details.setDetectionEngine(1);

            return details;
        }

        try {
            // Runs on the caller's thread and may make network requests. A failure is only logged,
            // and the scan continues with the existing tables.
            if(needsRegularDbUpdate()) {
                updateRegularDb();
            }
        } catch (Exception e) {
            Logger2.exception(e);
        }

        boolean hasLocalEngine = ((engine & ENGINE_LOCAL) == ENGINE_LOCAL);
        boolean hasCloudEngine = ((engine & ENGINE_CLOUD) == ENGINE_CLOUD);
        boolean hasRegularEngine = ((engine & ENGINE_PATTERN) == ENGINE_PATTERN);

        final List<String> urls = UrlUtils.getUrls(message);
        final ArrayList<UrlScanResult> urlScanResults = new ArrayList<>(urls.size());

        StringBuilder sb = new StringBuilder(128);

        // keep only Hangul syllables for the message hash
        for(int i = 0; i < message.length(); i++) {
            char chr = message.charAt(i);
            if (chr >= '\uac00' && chr <= '\ud7a3') {
                sb.append(chr);
            }
        }

        String messageHash = HashUtils.getHexHash(sb.toString());

        final NetworkState networkState;

        switch (NetworkUtils.getConnectivityStatus(context)) {
            case WIFI:
                networkState = NetworkState.AVAILABLE_WIFI;
                break;
            case MOBILE:
                networkState = useLteForCloudScan ? NetworkState.AVAILABLE_LTE : NetworkState.UNAVAILABLE;
                break;
            default:
                networkState = NetworkState.UNAVAILABLE;
        }

        // Without a usable network, the cloud engine is off for the whole scan, even if the caller
        // requested it.
        if(networkState == NetworkState.UNAVAILABLE) {
            hasCloudEngine = false;
        }

        //text hash
        if (hasCloudEngine && urls.size() > 0) {
            try {
                scanTextCloud(details, urls, messageHash);
            } catch (UnknownHostException e) {
                hasCloudEngine = false;
            } catch (Exception e2) {
                Logger2.exception(e2);
            }

            // A level-2 text result returns before any link is opened.
            if (details.getDetectionLevel() == 2) {
                return details;
            }
        }

        for (final String url : urls) {
            // Each message URL gets its own visited list and its own budget of 8 calls. lastUrl
            // keeps the URL as written in the message.
            UrlScanResult urlScanResult = new UrlScanResult();
            urlScanResult.urls = new ArrayList<>();
            urlScanResult.count = 0;
            try {
                urlScanResult.lastUrl = url;
                urlScanResult.parsedUrl = new URL(url);
                urlScanResult.count = 0;
                followRedirects(urlScanResult);

                // An APK hit sets level 1, which also keeps the regex fallback below from running.
                // Each later URL with a hit overwrites the recorded URLs.
                if (!TextUtils.isEmpty(urlScanResult.detectionUrl)) {
                    details.setDetectionUrl(urlScanResult.lastUrl);
                    details.setDetectionLastUrl(urlScanResult.detectionUrl);
                    details.addDetectionCause(8);
                    details.setDetectionLevel(1);
                    details.setDetectionEngine(1);
                }
            } catch (Exception e) {
                // the url is still checked below with what was collected
            }

            // Added even after a failure, so a URL that could not be parsed still reaches the
            // checks below, with an empty visited list.
            urlScanResults.add(urlScanResult);
        }

        for (final UrlScanResult urlScanResult : urlScanResults) {
            try {
                if (hasLocalEngine) {
                    // Whether an APK link was already found decides whether type-0 rows are
                    // searched as well.
                    if (details.containDetectionAPKLink()) {
                        checkBlacklistUrlsForApk(details, urlScanResult);
                    } else {
                        checkBlacklistUrls(details, urlScanResult);
                    }
                }

                // Cloud URL scans stop once any URL has reached level 2.
                if (hasCloudEngine && details.getDetectionLevel() != 2) {
                    if (scanUrlCloud(details, urlScanResult)) {
                        details.setDetectionUrl(urlScanResult.lastUrl);
                    }
                }

                if (details.getDetectionLevel() == 2) {
                    return details;
                }
            } catch (Exception e) {
                Logger2.exception(e);
            }
        }

        // Runs only when the message had URLs and every earlier step left level 0.
        if (hasRegularEngine && urls.size() > 0 && details.getDetectionLevel() == 0) {
            //checkRegularExpression
            final List<KeywordRegularItemModel> regularExpressionList = SQLite.select()
                    .from(KeywordRegularItemModel.class)
                    .queryList();

            for (final KeywordRegularItemModel regularItemModel : regularExpressionList) {
                String rx = regularItemModel.keywordRegular;
                // Each stored row is compiled on every scan. A row that is not a valid regex
                // throws PatternSyntaxException, and nothing here catches it. find() matches
                // anywhere in the message, and the first matching row wins.
                Pattern pattern = Pattern.compile(rx);
                Matcher matcher = pattern.matcher(message);
                if (matcher.find()) {
                    details.setDetectionLastUrl(message);
                    details.addDetectionCause(16);
                    details.setDetectionLevel(1);
                    details.setDetectionEngine(4);

                    if (Logger2.isLoggable("qa_selveza", Log.DEBUG)) {
                        message.substring(matcher.start(), matcher.end());
                    }

                    break;
                }
            }
        }

        return details;
    }

    /**
     * Builds a report with the display and real sender numbers, the expanded URL and the content.
     * The content is prefixed "[Danger] " for level 2 and "[Doubt] " for any other level. The
     * report is wrapped in an Envelope, encrypted by the cipher handler and sent to the address
     * from AYCSourceWrapper. It returns true only when no exception is thrown, and logs any
     * failure and returns false.
     */
    public static boolean syncSendReport(final Context context, DetectedModel detectedModelParam) {
        try {
            final SelvezaReport selvezaReport = SelvezaReport.newBuilder()
                    .setLabelTo(detectedModelParam.displayPhoneNumber)
                    .setRealTo(detectedModelParam.phoneNumber)
                    .setUrl(detectedModelParam.expanderUrl)
                    .setSmsContent((detectedModelParam.level == 2 ? "[Danger] " : "[Doubt] ") + detectedModelParam.content)
                    .build();

            final Envelope envelope = Envelope.newBuilder()
                    .setHeader(SelvezaAction.REPORT_SELVEZA)
                    .setBody(selvezaReport.toByteString())
                    .build();

            final CipherDataHandler cdh = new CipherDataHandler(context);
            final HttpRequestClient hc = new HttpRequestClient(context);

            // AYCSourceWrapper.init is called only by this class's constructor, and this static
            // method does not call it.
            final String SELVEZA_URL = AYCSourceWrapper.getSelvezaURL();
            hc.request(SELVEZA_URL, false, cdh, cdh.setDataRaw(envelope.toByteArray(), true));

            return true;
        } catch (Exception e) {
            Logger2.exception(e);
        }

        return false;
    }

    /**
     * Same flow as the overload above, but the report carries only the URL and the prefixed
     * content, with no phone numbers.
     */
    public static boolean syncSendReport(final Context context, NotiSelvezaDetectedModel detectedModelParam) {
        try {
            final SelvezaReport selvezaReport = SelvezaReport.newBuilder()
                    .setUrl(detectedModelParam.expanderUrl)
                    .setSmsContent((detectedModelParam.level == 2 ? "[Danger] " : "[Doubt] ") + detectedModelParam.content)
                    .build();

            final Envelope envelope = Envelope.newBuilder()
                    .setHeader(SelvezaAction.REPORT_SELVEZA)
                    .setBody(selvezaReport.toByteString())
                    .build();

            final CipherDataHandler cdh = new CipherDataHandler(context);
            final HttpRequestClient hc = new HttpRequestClient(context);

            final String SELVEZA_URL = AYCSourceWrapper.getSelvezaURL();
            hc.request(SELVEZA_URL, false, cdh, cdh.setDataRaw(envelope.toByteArray(), true));

            return true;
        } catch (Exception e) {
            Logger2.exception(e);
        }

        return false;
    }
}
