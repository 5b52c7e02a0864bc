/*
 * Sends JSON-RPC requests and file uploads to a list of cloud servers through a MelnoRexWrapper
 * and the MelnoRexClient singleton. initialize must run first: it creates the shared ClientState
 * (preferences, context, target server) once and sets the client id, which the constructor then
 * reads. The server list is loaded from preferences and passed to the wrapper. When retries are
 * on, refreshServers fetches a new list from "bdnc/config" at most once per benchmark interval and
 * saves it. Most request methods refresh the list first, then either call the wrapper directly or
 * start an AsyncTask or Retrofit callback that reports its result through ResponseCallback.
 */
package com.bd.android.shared.cloudcom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.core.util.Pair;

import app.melnorex.ClientState;
import app.melnorex.MelnoRexWrapper;
import app.telrivio.FileUtil;
import text.StringFormatter;
import clock.WallClock;

import com.bd.android.shared.BDUtils;
import com.bd.android.shared.R;
import com.bd.android.shared.SharedUtils;
import com.bd.android.shared.cloudguardian.CircuitBreaker;
import com.bd.android.shared.crash.ICrashReporter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BdMelnoRex {

    public static final String HEADER_UUID = "X-Nimbus-UUID";
    public static final String HEADER_CLIENT_ID = "X-Nimbus-ClientId";

    private static final String HTTPS_PREFIX = "https://";

    /**
     * Used by setTimeout in place of out-of-range values; the constructor's 30000 ms matches it.
     */
    static final int DEFAULT_TIMEOUT_SECONDS = 30;
    private boolean mUseRetries;

    /**
     * Volatile because refreshServers swaps in a whole new list while other threads may read it;
     * copy-on-write iteration walks a snapshot of the list, so a swap or clear cannot break a loop
     * that is already running.
     */
    private volatile CopyOnWriteArrayList<String> mServerURLs =  new CopyOnWriteArrayList<>();


    /**
     * Set once setServerName picks a server that is not the default target; from then on
     * refreshServers does nothing, so the chosen server is kept.
     */
    private boolean mUseCustomServer = false;
    private final MelnoRexWrapper mBdMelnoRexWrapper;

    private static ICrashReporter sReporter;

    private final ClientState mPrefs;
    private static String NIMBUS_CLIENT_ID;

    /**
     * Reads the server list from the preferences in the shared ClientState, so initialize must
     * have set that state up first. retryOnFailure is set to false here and then to true by
     * setUseRetries(true).
     */
    @SuppressWarnings("WeakerAccess")
    public BdMelnoRex() {
        this.mPrefs = ClientState.getInstance();
        readServers();

        MelnoRexWrapper wrapper = new MelnoRexWrapper();
        wrapper.timeout = 30000;
        wrapper.retryOnFailure = false;
        wrapper.clientId = getNimbusClientId();
        wrapper.uuid = ClientState.getInstance().getClientUuid();
        mBdMelnoRexWrapper = wrapper;
        mBdMelnoRexWrapper.setServers(mServerURLs);
        this.setUseRetries(true);
    }

    public static MelnoRexWrapper getWrapper(BdMelnoRex bdMelnoRexInstance) {
        return bdMelnoRexInstance.mBdMelnoRexWrapper;
    }

    /**
     * Takes alternating key/value arguments. An odd count gives an empty object, and a key that is
     * not a String throws ClassCastException, which is not caught here. A JSONException stops the
     * loop, but pairs already put are kept.
     */
    private static JSONObject build(@NonNull Object... args) {
        JSONObject json = new JSONObject();
        if (args.length % 2 != 0) {
            return new JSONObject();
        }
        try {
            for (int i = 0; i < args.length; i += 2) {
                json.put((String) args[i], args[i + 1]);
            }
        } catch (JSONException ignored) {
            // we build the object safely
        }
        return json;
    }

    public static String buildUserAgentHeader() {
        return FileUtil.getUserAgent(ClientState.getInstance().getContext());
    }

    public static String getNimbusClientId() {
        return NIMBUS_CLIENT_ID;
    }

    public static String getNimbusUUID() {
        return ClientState.getInstance().getClientUuid();
    }
    /**
     * Builds {"id":1,"jsonrpc":"2.0","method":operation,"params":{...}}. Every key of parameters
     * is copied into params. connect_source is put after them, so it replaces any "connect_source"
     * key from parameters. "params" is left out when nothing was added.
     */
    private JSONObject getRequestPayload(@NonNull String operation, @Nullable JSONObject parameters, @Nullable JSONObject connectSource) {
        JSONObject json = new JSONObject();
        JSONObject jsonData = new JSONObject();
        try {
            json.put("id", 1);
            json.put("jsonrpc", "2.0");
            json.put("method", operation);
        } catch (JSONException ignored) {
        }
        try {
            if (parameters != null && parameters.length() > 0) {
                Iterator<String> keys = parameters.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    jsonData.put(key, parameters.get(key));
                }
            }
        } catch (JSONException ignored) {
        }
        try {
            if (connectSource != null && connectSource.length() > 0) {
                jsonData.put("connect_source", connectSource);
            }
        } catch (JSONException ignored) {
        }
        if (jsonData.length() > 0) {
            try {
                json.put("params", jsonData);
            } catch (JSONException ex) {
                // json is built safely for param
            }
        }
        return json;
    }

    /**
     * Puts connect_source ahead of the operation's own key/value args inside params. For example,
     * args {"k", 5} give params {"connect_source": cs, "k": 5}. Because the connect_source pair is
     * always even, an odd number of args makes build return an empty params object.
     */
    private JSONObject getRequestdata(JSONObject connectSource, String rpcMethod, int requestId, Object... args) {
        List<Object> params = new ArrayList<>();
        params.add("connect_source");
        params.add(connectSource);
        params.addAll(Arrays.asList(args));
        JSONObject data = BdMelnoRex.build(
                "jsonrpc", "2.0",
                "id", requestId,
                "method", rpcMethod,
                "params", build(params.toArray())
        );
        return data;
    }

    /**
     * Initialize BdMelnoRex API and set the crash reporter.
     *
     * @param context - app context
     */
    public static void initialize(Context context, String clientId, @NonNull ICrashReporter reporter) {
        initialize(context, clientId);
        sReporter = reporter;
    }

    @VisibleForTesting
    public static boolean isInitialized() {
        // Both parts are needed: the shared state and a client id, which initialize sets even when
        // the state already existed.
        return ClientState.getInstance() != null && NIMBUS_CLIENT_ID != null;
    }

    /**
     * A stored "dispatch_list" that does not parse gives an empty list, and a single bad element
     * is skipped and logged. When the result is empty, the validated default target is used, so
     * the list is never empty after this runs.
     */
    private void readServers() {
        LinkedList<String> serverURLs = new LinkedList<>();
        try {
            JSONArray savedServers = new JSONArray(mPrefs.preferences.getString("dispatch_list", "[]"));
            for (int i = 0; i < savedServers.length(); i++) {
                try {
                    serverURLs.add(savedServers.getString(i));
                } catch (JSONException e) {
                    reporterLog("jsonException when reading server list from prefs: " + e.getMessage());
                }
            }
        } catch (JSONException e) {
            serverURLs = null;
        }
        if (serverURLs == null) {
            mServerURLs = new CopyOnWriteArrayList<>();
        } else {
            mServerURLs = new CopyOnWriteArrayList<String>(serverURLs);
        }
        if (mServerURLs.isEmpty()) {
            mServerURLs.add(validateServerName(ClientState.getInstance().nimbusTarget));
        }
    }

    public static void report(@NonNull Throwable e) {
        // sReporter might stay null in case we don't use api
        // Initialize method.
        if (sReporter != null) {
            sReporter.report(e);
        }

    }

    public static void reporterLog(@NonNull String msg) {
        // sReporter might stay null in case we don't use api
        // Initialize method.
        if (sReporter != null) {
            sReporter.log(msg);
        }

    }

    /**
     * Tries the servers in list order and stops at the first HTTP success. If none succeeds, the
     * response from the last server is returned.
     */
    private BdMelnoRexResponse requestUploadFile(String relativePath, File file, String mimeType) {
        BDUtils.logDebugDebug("DISPATCH", "BdMelnoRex requestUploadFile() call...");
        BdMelnoRexResponse rsp = null;
        for (String server : mServerURLs) {
            BDUtils.logDebugDebug("DISPATCH", " Dispatch server, trying - " + server);
            String url = FileUtil.buildUrl(server, relativePath);
            rsp = MelnoRexClient.getInstance().uploadWithRetry(url, file, mimeType, mUseRetries);
            if (SharedUtils.isHttpCodeSuccess(rsp.getHttpResponseCode())) {
                break;
            }
        }
        return rsp;
    }

    /**
     * Only the first URL is called here; the full list goes to RetrofitCallback. Without a
     * callback no upload is started.
     */
    private void requestUploadFileAsync(String relativePath, File file, String mimeType, ResponseCallback callback) {
        // Every server gets its own full URL, so RetrofitCallback can move on to later entries
        // after index 0.
        ArrayList<String> urlList = new ArrayList<>();
        for (String server : mServerURLs) {
            String url = FileUtil.buildUrl(server, relativePath);
            urlList.add(url);
        }
        MelnoRexClient client = MelnoRexClient.getInstance();
        if (callback != null) {
            client.buildUploadCall(file, urlList.get(0), mimeType)
                    .enqueue(new RetrofitCallback(client, urlList, 0, file, mimeType, callback, this.mUseRetries));
        }
    }

    public static void setNimbusClientId(String nimbusClientId) {
        NIMBUS_CLIENT_ID = nimbusClientId;
    }

    /**
     * @param serverName : we'll make sure this is formated to https:// without a trailing slash
     * @return: properly formatted url
     */
    public static String validateServerName(String serverName) {
        String server = "https://nimbus.service.example";
        if (serverName == null || serverName.isEmpty()) {
            return server;
        }
        if (!serverName.startsWith("http")) {
            serverName = (HTTPS_PREFIX + serverName);
        }
        if (serverName.endsWith("/")) {
            server = StringFormatter.trimEnd(1, 0, serverName);
        } else {
            server = serverName;
        }
        return server;
    }

    /**
     * Runs synchronously, with a possible config round-trip in refreshServers, so it should be
     * called off the main thread.
     */
    public BdMelnoRexResponse request(@Nullable String uri, @NonNull JSONObject params) {
        refreshServers();
        return mBdMelnoRexWrapper.ask(uri, params.toString(), "application/json");
    }

    public void requestAsync(@Nullable String uri, @NonNull String method, @Nullable JSONObject params, @Nullable JSONObject connectSource, @Nullable final ResponseCallback callback) {
        // The payload is built on the calling thread. The server refresh and the network call run
        // later, in CloudRequestTask's background step.
        final JSONObject requestPayload = getRequestPayload(method, params, connectSource);
        new CloudRequestTask(uri, requestPayload.toString(), callback).execute();
    }

    public void requestAsync(@Nullable String uri, @NonNull String json, @Nullable final ResponseCallback callback) {
        new CloudRequestTask(uri, json, callback).execute();
    }

    /**
     * Every operation becomes one JSON-RPC object in a single array, with ids 1, 2, 3… in list
     * order, so each reply can be matched to its operation.
     */
    public BdMelnoRexResponse requestbatch(@Nullable String uri, @NonNull JSONObject connectSource, @NonNull List<Pair<String, Object[]>> batch) {
        refreshServers();
        JSONArray batchData = new JSONArray();
        int requestId = 1;
        for (Pair<String, Object[]> operation : batch) {
            batchData.put(getRequestdata(connectSource, operation.first, requestId, operation.second));
            requestId++;
        }
        return mBdMelnoRexWrapper.ask(uri, batchData.toString(), "application/json");
    }

    /**
     * Goes straight to the wrapper without refreshing servers.
     */
    public BdMelnoRexResponse requestPostToPlainHttp(String url, Map<String,String> headersJson) {
        return mBdMelnoRexWrapper.sendPlainHttpPostRequest(url, headersJson);
    }

    /**
     * Uploads to the given URL only, with no server list and no refresh; the null MIME type is
     * passed on to MelnoRexClient as it is.
     */
    public BdMelnoRexResponse requestToNonDefaultUrl(String url, File file) {
        return MelnoRexClient.getInstance().uploadWithRetry(url, file, null, mUseRetries);
    }

    public void requestToNonDefaultUrlAsync(String url, File file, ResponseCallback responseCallback) {
        MelnoRexClient client = MelnoRexClient.getInstance();
        ArrayList<String> arrUrl = new ArrayList<>();
        arrUrl.add(url);
        if (responseCallback != null) {
            client.buildUploadCall(file, arrUrl.get(0), null)
                    .enqueue(new RetrofitCallback(client, arrUrl, 0, file, null, responseCallback, this.mUseRetries));
        }
    }

    public void setServerName(String serverName) {
        // Choosing the default target changes nothing and leaves custom-server mode as it was. Any
        // other name replaces the whole list in place with that single entry and turns off later
        // refreshes.
        if (ClientState.getInstance().nimbusTarget.equals(serverName)) {
            return;
        }

        mUseCustomServer = true;
        mServerURLs.clear();
        mServerURLs.add(serverName);
        mBdMelnoRexWrapper.setServers(mServerURLs);
    }

    /**
     * Values outside 3..60 seconds fall back to the default timeout.
     *
     * @param seconds seconds for timeout setting
     */
    public void setTimeout(int seconds) {
        // For example, 2 or 90 seconds become 30000 ms, and 45 becomes 45000 ms.
        if (seconds < 3 || seconds > 60) {
            seconds = DEFAULT_TIMEOUT_SECONDS;
        }
        int convertedSeconds = seconds * 1000;
        // Server communication settings
        mBdMelnoRexWrapper.timeout = (int) (long) convertedSeconds;
    }

    public void setUseRetries(boolean useRetries) {
        this.mUseRetries = useRetries;
        mBdMelnoRexWrapper.retryOnFailure = mUseRetries;
    }

    public void refreshServers() {
        // Refreshing is skipped when retries are off or a custom server was set.
        if (!this.mUseRetries || this.mUseCustomServer) {
            return;
        }

        long last_refresh_time = mPrefs.preferences.getLong("dispatch_last_refresh_time", 0L);
        long current_time = WallClock.currentTimeMillis();
        // The gap is in seconds. A never-stored time of 0 makes it very large, so the first call
        // always refreshes. Math.abs also treats a clock that moved backwards as time that has
        // passed.
        long time_spent = Math.abs(current_time - last_refresh_time) / 1000;
        // Compared against the server-provided interval, or 3600 seconds when none has been
        // stored.
        if (time_spent < mPrefs.preferences.getInt("dispatch_benchmark_interval", 3600)) {
            return;
        }

        BDUtils.logDebugDebug("DISPATCH", "Servers set in BdMelnoRexWrapper...");
        // The config is fetched through the current server list. A failed or non-JSON reply leaves
        // the refresh time unchanged, so the next request tries again.
        BdMelnoRexResponse melnoRexResponse = mBdMelnoRexWrapper.ask("bdnc/config", new JSONObject().toString(), "application/json");

        if (melnoRexResponse != null && SharedUtils.isHttpCodeSuccess(melnoRexResponse.getHttpResponseCode())) {
            JSONObject responseJson = melnoRexResponse.getJsonRpcResponse();
            if (responseJson != null) {
                try {
                    int benchmarkInterval = responseJson.getInt("benchmarkInterval");

                    BDUtils.logDebugDebug("DISPATCH", " benchmarkInterval = " + benchmarkInterval);
                    mPrefs.preferences.edit().putInt("dispatch_benchmark_interval", benchmarkInterval).apply();

                    JSONArray jsonArray = responseJson.getJSONArray("servers");
                    if (jsonArray != null) {

                        BDUtils.logDebugDebug("DISPATCH", "Loading backup server list... ");
                        CopyOnWriteArrayList<String> newServerURLs = new CopyOnWriteArrayList<>();
                        // The default target always goes first. Backups follow in random order, so
                        // different clients spread their fallback traffic across the backups.
                        String currentServerName = validateServerName(ClientState.getInstance().nimbusTarget);
                        if (!newServerURLs.contains(currentServerName)) {
                            newServerURLs.add(currentServerName);
                        }
                        List<String> backupList = new LinkedList<>();
                        for (int i = 0; i < jsonArray.length(); ++i) {
                            String servName = jsonArray.getString(i);

                            servName = validateServerName(servName);

                            if (!backupList.contains(servName)) {
                                backupList.add(servName);
                                BDUtils.logDebugDebug("DISPATCH", " server = " + servName);
                            }
                        }
                        Collections.shuffle(backupList);
                        newServerURLs.addAll(backupList);
                        // The new list is used here, given to the wrapper and saved, so
                        // readServers loads it after a restart.
                        mServerURLs = newServerURLs;
                        mBdMelnoRexWrapper.setServers(newServerURLs);
                        JSONArray savedServers = new JSONArray(newServerURLs);
                        mPrefs.preferences.edit().putString("dispatch_list", savedServers.toString()).apply();
                    }

                    // reset
                    mPrefs.preferences.edit().putLong("dispatch_last_refresh_time", WallClock.currentTimeMillis()).apply();
                } catch (JSONException jsonException) {
                    BDUtils.logDebugError("DISPATCH", " jsonException = " + jsonException);
                    return;
                }
            }
        }
    }

    /**
     * Works like the two-argument overload above, but passes an explicit MIME type.
     */
    public BdMelnoRexResponse requestToNonDefaultUrl(String uri, File file, String mineTypeOfFile) {
        return MelnoRexClient.getInstance().uploadWithRetry(uri, file, mineTypeOfFile, mUseRetries);
    }

    public void requestToNonDefaultUrlAsync(String uri, File file, String mineTypeOfFile, ResponseCallback responseCallback) {
        MelnoRexClient client = MelnoRexClient.getInstance();
        ArrayList<String> arrUrl = new ArrayList<>();
        arrUrl.add(uri);
        if (responseCallback != null) {
            client.buildUploadCall(file, arrUrl.get(0), mineTypeOfFile)
                    .enqueue(new RetrofitCallback(client, arrUrl, 0, file, mineTypeOfFile, responseCallback, mUseRetries));
        }
    }


    public BdMelnoRexResponse request(@NonNull String uri, @NonNull String operation, @Nullable JSONObject parameters, @Nullable JSONObject connectSource) {
        refreshServers();
        final JSONObject requestPayload = getRequestPayload(operation, parameters, connectSource);
        return mBdMelnoRexWrapper.ask(uri, requestPayload.toString(), "application/json");
    }


    /**
     * The body type is passed through unchanged, so callers can send a JSON array as a content
     * type other than JSON.
     */
    public BdMelnoRexResponse request(@Nullable String uri, @NonNull JSONArray params, @NonNull String bodyType) {
        refreshServers();
        return mBdMelnoRexWrapper.ask(uri, params.toString(), bodyType);
    }

    public void requestAsync(String uri, File file, String mineTypeOfFile, ResponseCallback responseCallback) {
        refreshServers();
        requestUploadFileAsync(uri, file, mineTypeOfFile, responseCallback);
    }

    public BdMelnoRexResponse request(String relativePath, File file, String mimeType) {
        refreshServers();
        return requestUploadFile(relativePath, file, mimeType);
    }

    public BdMelnoRexResponse request(String relativePath, File file) {
        refreshServers();
        return requestUploadFile(relativePath, file, null);
    }

    public void requestAsync(String relativePath, File file, ResponseCallback responseCallback) {
        refreshServers();
        requestUploadFileAsync(relativePath, file, null, responseCallback);
    }


    /**
     * callback from communication system.
     */
    public interface ResponseCallback {
        void onResponseCallback(BdMelnoRexResponse responseMelnorex);
    }

    /**
     * Inner class bound to its BdMelnoRex. The refresh and the request run on a background
     * thread, and the callback runs on the main thread via onPostExecute.
     */
    @SuppressLint("StaticFieldLeak")
    public class CloudRequestTask extends AsyncTask<Void, Void, BdMelnoRexResponse> {
        public final String url;
        public final String body;
        public final ResponseCallback callback;

        public CloudRequestTask(String url, String body, ResponseCallback callback) {
            this.url = url;
            this.body = body;
            this.callback = callback;
        }

        @Override
        public final BdMelnoRexResponse doInBackground(Void... params) {
            refreshServers();
            return getWrapper(BdMelnoRex.this).ask(url, body, "application/json");
        }

        @Override
        public final void onPostExecute(BdMelnoRexResponse result) {
            if (callback != null) {
                this.callback.onResponseCallback(result);
            }
        }

    }

    /**
     * Initialize BdMelnoRex API. The shared client state is created only once.
     *
     * @param context - app context
     */
    public static void initialize(Context context, String clientId) {
        // CircuitBreaker.init() runs on every call. The client state is built only once under the
        // class lock, so concurrent callers cannot create two states.
        CircuitBreaker.init();
        synchronized (ClientState.class) {
            if (ClientState.instance == null) {
                ClientState state = new ClientState();
                state.preferences = null;
                state.context = context;
                SharedPreferences sharedPreferences = context.getSharedPreferences("bd.connect", Context.MODE_PRIVATE);
                state.preferences = sharedPreferences;
                state.nimbusTarget = context.getString(R.string.NIMBUS_TARGET);
                // Any stored "client_id" entry is removed from preferences; the id now comes only
                // from the clientId argument.
                if (sharedPreferences.contains("client_id")) {
                    sharedPreferences.edit().remove("client_id").apply();
                }
                ClientState.instance = state;
            }
        }
        // Set outside the once-only block, so each call replaces the client id even when the state
        // already existed.
        NIMBUS_CLIENT_ID = clientId;
    }
}
