/*
 * Sends a JSON payload by HTTPS POST to a service path on each configured server in turn, stops at
 * the first server whose outcome has an HTTP success code, and returns that outcome as a
 * BdMelnoRexResponse. For each server it checks connectivity, takes the JSON-RPC method name from
 * the payload, and asks CircuitBreaker whether that service and method may be called, possibly
 * reusing the breaker's stored reply instead. Attempts are retried when retryOnFailure is set,
 * failures become negative codes with a JSON error body, and results are fed back to
 * CircuitBreaker. sendPlainHttpPostRequest is a separate single OkHttp POST without these steps.
 */
package app.melnorex;

import android.text.TextUtils;
import android.util.Log;

import app.telrivio.FileUtil;
import app.util3.MiscUtils;

import com.bd.android.shared.BDUtils;
import com.bd.android.shared.SharedUtils;
import com.bd.android.shared.cloudcom.BdMelnoRex;
import com.bd.android.shared.cloudcom.BdMelnoRexLogger;
import com.bd.android.shared.cloudcom.BdMelnoRexResponse;
import com.bd.android.shared.cloudguardian.CircuitBreaker;
import com.bd.android.shared.cloudguardian.IsServiceAliveResponse;
import com.bd.android.shared.logging.FileLogging;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLHandshakeException;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.apache.http.conn.ConnectTimeoutException;
import org.joda.time.DateTime;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Pair;

import text.BuilderAppender;

import app.common.util.CollectionUtils;

public final class MelnoRexWrapper {
    /**
     * Process-wide counter that gives each ask call an id; the id appears in that call's log lines
     * so its attempts, answer and errors can be matched up. The first call gets 0 because of the
     * post-increment.
     */
    public static int requestCounter = 0;

    public String uuid;
    public String clientId;
    /**
     * When true, ask makes up to four attempts per server; when false, exactly one.
     */
    public boolean retryOnFailure;
    /**
     * Milliseconds used for both the connect and the read timeout of each HttpsURLConnection; per
     * that API, 0 means waiting without limit.
     */
    public int timeout;
    /**
     * Volatile so that a list installed by setServers on one thread is seen by ask running on
     * another.
     */
    public volatile CopyOnWriteArrayList<String> servers;

    /**
     * The first HTTP success ends the server loop; otherwise the result from the final server is
     * returned, whether a network error, an HTTP error or a breaker-stored reply. jsonPart is the
     * request body and contentType becomes the Content-type header; service is added to each
     * server URL and, when non-null, keys the circuit breaker.
     */
    public final BdMelnoRexResponse ask(String service, String jsonPart, String contentType) {

        int requestId = requestCounter++;
        BDUtils.logDebugDebug("DISPATCH", "Request in BdMelnoRexWrapper...");
        BDUtils.logDebugDebug("DISPATCH", " Dispatched request, mServers = " + this.servers);
        BdMelnoRexResponse res = null;
        // Each pass sets res, and the check at the end of the pass decides whether to go on to the
        // next server.
        for (String cachedServer : this.servers) {
            BDUtils.logDebugDebug("DISPATCH", " Making request on " + cachedServer + " ...");
            // Checked for each server, so with no connection every server gets the -102 response
            // and the last one is returned; no request is sent and no breaker event is recorded.
            if (!BDUtils.isInternetOn(ClientState.getInstance().getContext())) {
                FileLogging.logToFile("No internet connection in 'ask' method to: " + cachedServer + "/" + service);
                BdMelnoRexLogger.logToFileInPrivateZone(Log.ERROR, "b", "No internet connection in 'ask' method. " +
                        "Service: " + service + ". Payload: " + jsonPart + ". Server: " + cachedServer);
                res = new BdMelnoRexResponse(-102, "{\"error\":\"No internet connection\"}");
            } else {
                // extract the JSON-RPC method name from the payload
                String method = "";
                // Example: a payload {"method":"get-info","params":{}} yields get-info. A name
                // with other characters, such as a dot, does not match, and method stays empty
                // unless a later "method" entry matches; an empty payload also leaves it empty.
                if (!TextUtils.isEmpty(jsonPart)) {
                    Pattern methodPattern;
                    methodPattern = Pattern.compile("\"method\"\\s*:\\s*\"([a-zA-Z0-9-_]*)\".*");
                    Matcher methodMatcher = methodPattern.matcher(jsonPart);
                    if (methodMatcher.find() && methodMatcher.groupCount() > 0) {
                        method = methodMatcher.group(1);
                    }
                }

                // Breaker checks apply only when a service name is given; a null service skips
                // both this check and every event recorded later.
                if (service != null) {
                    IsServiceAliveResponse isServiceAliveResponse = CircuitBreaker.getInstance().isServiceAlive(service, method);
                    if (!isServiceAliveResponse.isServiceAlive()) {
                        // A blocked service with a stored (code, body) pair is answered from that
                        // pair without a network call. If the stored code is an HTTP success the
                        // server loop ends with it; otherwise the next server is tried. When the
                        // pair or either part is missing, the request goes out normally despite
                        // the block.
                        Pair lastResponse = isServiceAliveResponse.getLastResponse();
                        if (lastResponse != null && lastResponse.getSecond() != null && lastResponse.getFirst() != null) {
                            StringBuilder blockedMessageBuilder = new StringBuilder("answer for (");
                            blockedMessageBuilder.append(requestId).append("); --blocked by cloud guardian with last response-- :");
                            blockedMessageBuilder.append((String) lastResponse.getSecond());

                            String blockedMessage = blockedMessageBuilder.toString();
                            FileLogging.logToFile(blockedMessage);
                            BdMelnoRexLogger.logToFileInPrivateZone(Log.DEBUG, "b", blockedMessage);
                            res = new BdMelnoRexResponse(((Integer) lastResponse.getFirst()).intValue(),
                                    (String) lastResponse.getSecond());
                            if (SharedUtils.isHttpCodeSuccess(res.getHttpResponseCode()))
                                break;
                            continue;
                        }
                    }
                }

                String webserviceClientUrl = FileUtil.buildUrl(cachedServer, service);
                StringBuilder verboseLog = new StringBuilder("making POST request (");
                verboseLog.append(requestId).append(") to: ").append(webserviceClientUrl);
                FileLogging.logToFile(verboseLog.toString());

                verboseLog.append(" \n with payload: ");
                // Payloads longer than 4096 characters are logged as their first 1000 characters
                // plus "..."; for example, a 5000-character payload logs 1000 characters, while
                // one of exactly 4096 is logged whole.
                if (jsonPart.length() > 4096) {
                    verboseLog.append(jsonPart.substring(0, 1000));
                    verboseLog.append("...");
                } else {
                    verboseLog.append(jsonPart);
                }
                BdMelnoRexLogger.logToFileInPrivateZone(Log.DEBUG, "b", verboseLog.toString());

                // Trace with retryOnFailure true: tries goes from 3 to 2 for attempt 1, then
                // attempts 2, 3 and 4 follow until tries reaches -1. With false, tries goes from 0
                // to -1 for the single attempt 1. ans and responseCode carry the last attempt's
                // failure out of the loop.
                int tries = this.retryOnFailure ? 3 : 0;
                String ans = "";
                int responseCode = -1;
                while (tries >= 0) {
                    --tries;
                    int attempt = (this.retryOnFailure ? 3 : 0) - tries;
                    BdMelnoRexLogger.logToFileInPrivateZone(Log.DEBUG, "b", "attempt #" + attempt + " for query(" + requestId + ")");

                    // If opening the connection fails, it stays null; that attempt only sets ans
                    // and keeps the previous responseCode (-1 on the first attempt), and the loop
                    // moves on to the next attempt.
                    HttpsURLConnection urlConnection = null;
                    try {
                        URL url = new URL(webserviceClientUrl);
                        // instrument wraps the connection for Firebase Performance monitoring; the
                        // cast requires the built URL to use https.
                        urlConnection = (HttpsURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                    } catch (MalformedURLException e) {
                        BDUtils.logDebugError("b", Log.getStackTraceString(e));
                    } catch (IOException e) {
                        BDUtils.logDebugError("b", Log.getStackTraceString(e));
                    }

                    if (urlConnection == null) {
                        ans = "UNKNOWN error while getting HTTP url connection";
                    } else {
                        urlConnection.setDoOutput(true);
                        urlConnection.setDoInput(true);
                        // These identity headers come from this wrapper's own fields, not from
                        // ClientState, and each is left out when its field is null.
                        if (this.clientId != null) {
                            urlConnection.setRequestProperty("X-Nimbus-ClientId", this.clientId);
                        }
                        if (this.uuid != null) {
                            urlConnection.setRequestProperty("X-Nimbus-UUID", this.uuid);
                        }
                        urlConnection.setRequestProperty("Content-type", contentType);
                        String userAgent = FileUtil.getUserAgent(ClientState.getInstance().getContext());
                        if (userAgent != null) {
                            urlConnection.setRequestProperty("User-Agent", userAgent);
                        }
                        urlConnection.setConnectTimeout(this.timeout);
                        urlConnection.setReadTimeout(this.timeout);
                        if (BDUtils.isVerboseLoggingEnabled()) {
                            BDUtils.logDebugDebug("b", "===========Request Headers============");
                            Map<String, List<String>> headers = urlConnection.getRequestProperties();
                            for (String nextHeader : headers.keySet()) {
                                List<String> values = headers.get(nextHeader);
                                BDUtils.logDebugDebug("b", BuilderAppender.concatPair(nextHeader, " : ").append(TextUtils.join(",", values)).toString());
                            }
                            BDUtils.logDebugDebug("b", "======================================");
                        }

                        // isConnectionOk becomes true only once the whole payload has been written
                        // and the stream closed; any exception leaves it false and skips to the
                        // next attempt with responseCode and ans set to the mapped failure.
                        boolean isConnectionOk = false;
                        try {
                            final OutputStream os = urlConnection.getOutputStream();
                            try {
                                // getBytes uses the platform default charset, which is UTF-8 on
                                // Android.
                                os.write(jsonPart.getBytes());
                            } finally {
                                os.close();
                            }
                            isConnectionOk = true;
                        } catch (SSLHandshakeException e) {
                            BdMelnoRexLogger.logToFileInPrivateZone(Log.ERROR, "b", e.toString());
                            responseCode = -105;
                            ans = "ssl handshake exception";
                        } catch (SocketTimeoutException e) {
                            BdMelnoRexLogger.logToFileInPrivateZone(Log.ERROR, "b", e.toString());
                            responseCode = -103;
                            ans = "socket timeout";
                        } catch (ConnectTimeoutException e) {
                            BdMelnoRexLogger.logToFileInPrivateZone(Log.ERROR, "b", e.toString());
                            responseCode = -104;
                            ans = "connection timeout";
                        } catch (UnknownHostException e) {
                            BdMelnoRexLogger.logToFileInPrivateZone(Log.ERROR, "b", e.toString());
                            responseCode = -102;
                            ans = "unable to resolve host";
                        } catch (CancellationException e) {
                            BdMelnoRexLogger.logToFileInPrivateZone(Log.ERROR, "b", e.toString());
                            responseCode = -111;
                            ans = "cancellation exception";
                        } catch (IOException e) {
                            BdMelnoRexLogger.logToFileInPrivateZone(Log.ERROR, "b", e.toString());
                            responseCode = -110;
                            ans = "IO exception when writing to server";
                        } catch (Exception e) {
                            BdMelnoRexLogger.logToFileInPrivateZone(Log.ERROR, "b", e.toString());
                            responseCode = -101;
                            ans = "unknown exception when writing to server";
                        }
                        if (!isConnectionOk)
                            continue;

                        // getResponseCode completes the exchange; if it throws, the attempt ends
                        // with responseCode still holding its value from before this attempt.
                        try {
                            responseCode = urlConnection.getResponseCode();
                        } catch (IOException e) {
                            BDUtils.logDebugError("b", Log.getStackTraceString(e));
                            ans = "IO exception when getting HTTP response code";
                            continue;
                        }

                        // One buffer serves both the success and the error read loops below.
                        byte[] buffer = new byte[4096];

                        // Only a success code reads the body and returns from ask directly; any
                        // other code goes through the error-body branch and the loop tries again.
                        if (SharedUtils.isHttpCodeSuccess(responseCode)) {
                            InputStream in = null;
                            try {
                                in = new BufferedInputStream(urlConnection.getInputStream());
                            } catch (IOException e) {
                                BDUtils.logDebugError("b", Log.getStackTraceString(e));
                                ans = "IO exception when getting URL input stream";
                            }

                            if (in == null)
                                continue;

                            // The whole body is collected before decoding, so multi-byte UTF-8
                            // characters split across reads decode correctly.
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            try {
                                int n;
                                while ((n = in.read(buffer, 0, buffer.length)) != -1) {
                                    baos.write(buffer, 0, n);
                                }

                                in.close();
                                baos.close();
                                urlConnection.disconnect();

                                ans = new String(baos.toByteArray(), "UTF-8");
                                BdMelnoRexLogger.logToFileInPrivateZone(Log.DEBUG, "b", "server answer for (" + requestId + "): " + ans);

                                BdMelnoRexResponse response = new BdMelnoRexResponse(responseCode, ans);
                                res = response;

                                // A success HTTP code can still carry an error in its body. When
                                // getErrorResponse finds one, the breaker records an error event
                                // using the code taken from the body rather than a success event.
                                // The response is returned to the caller either way.
                                if (service != null) {
                                    if (response.getErrorResponse() == null) {
                                        CircuitBreaker.getInstance().addSuccessEvent(service, method, DateTime.now().getMillis());
                                    } else {
                                        CircuitBreaker.getInstance().addErrorEvent(service, method, DateTime.now().getMillis(), ans, response.getErrorCodeFromJsonRPC(), null);
                                    }
                                }
                                return res;
                            } catch (IOException e) {
                                ans = "IO exception while reading server response";
                                try {
                                    in.close();
                                } catch (IOException ignored) {
                                }
                                urlConnection.disconnect();
                            }
                        } else {
                            // For non-success codes the error body, trimmed, becomes ans, and the
                            // loop goes on to the next attempt, so an HTTP error is retried like a
                            // network one.
                            InputStream in = null;
                            in = new BufferedInputStream(urlConnection.getErrorStream());
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            try {
                                int n;
                                int read = 0;
                                // Copying stops once at least 1024 bytes are collected, but each
                                // read may return up to 4096 bytes: a first read of 3000 bytes is
                                // kept whole, and the next read ends the loop without being
                                // written.
                                while ((n = in.read(buffer, 0, buffer.length)) != -1 && (read < 1024)) {
                                    read += n;
                                    baos.write(buffer, 0, n);
                                }

                                in.close();
                                baos.close();
                                ans = new String(baos.toByteArray(), "UTF-8");
                                ans = ans.trim();
                            } catch (IOException e) {
                                ans = "error while reading http status line";
                            }

                            StringBuilder errorMessage = new StringBuilder("server error for (");
                            errorMessage.append(requestId).append("): ").append(ans);
                            FileLogging.logToFile(errorMessage.toString());
                        }
                    }
                }

                // Once every attempt has failed, the last ans is wrapped as an error object; for
                // example, a socket timeout on the final attempt gives code -103 and body
                // {"error":"socket timeout"}.
                JSONObject response = new JSONObject();
                try {
                    response.put("error", ans);
                } catch (JSONException e1) {
                }

                // Unresolved-host failures (-102) are kept out of the breaker's error events;
                // every other final failure is recorded with the last responseCode and message.
                if (service != null && responseCode != -102) {
                    CircuitBreaker.getInstance().addErrorEvent(service, method, DateTime.now().getMillis(), ans, null, responseCode);
                }
                res = new BdMelnoRexResponse(responseCode, response.toString());
            }

            // This also ends the loop when the final attempt got a success code but failed while
            // reading the body, because res then carries that code with an error body.
            if (SharedUtils.isHttpCodeSuccess(res.getHttpResponseCode()))
                break;
        }

        // res is null only when the loop never ran, that is, when the server list was empty; the
        // caller receives null after the report.
        if (res == null) {
            BdMelnoRex.report(new NullPointerException(CollectionUtils.concatMessage("Service : ", service, ", request response is null")));
        }

        return res;
    }

    /**
     * The list is swapped for a new one, so a request sees the old or the new servers, never an
     * empty list. ask iterates a snapshot of the list, so a replacement during its loop does not
     * affect it.
     */
    public final void setServers(List<String> value) {
        // A null value throws and keeps the old servers.
        servers = new CopyOnWriteArrayList<>(value);
    }

    /**
     * Sends one POST with an empty body and the given headers through a new OkHttpClient, with no
     * retries, server list or breaker checks; url must be a complete URL. Returns the HTTP code
     * and the full body text, or -109 with an empty body when the call throws IOException.
     */
    public BdMelnoRexResponse sendPlainHttpPostRequest(String url, Map<String, String> headersMap) {

        OkHttpClient client = new OkHttpClient();
        RequestBody emptyBody = RequestBody.create(new byte[0]);

        Headers.Builder headers = new Headers.Builder();
        for (String key : headersMap.keySet()) {
            String value = headersMap.get(key);
            // OkHttp's Headers.Builder.add rejects null values, so entries whose value is null are
            // left out.
            if (value != null) {
                headers.add(key, value);
            }
        }

        Request request = new Request.Builder()
                .url(url)
                .post(emptyBody)
                .headers(headers.build())
                .build();

        Call call = client.newCall(request);

        BDUtils.logDebugDebug("b", MiscUtils.concatToBuilder("Making post request to ", url, "with headers ").append(headers.build())
                .toString());

        String answer = "";
        int code = -109;
        try {
            // Runs the call synchronously while recording it for performance monitoring; a
            // non-success code is returned as is, together with its body.
            Response response = FirebasePerfOkHttpClient.execute(call);
            code = response.code();
            answer = response.body().string();
        } catch (IOException e) {
            BDUtils.logDebugError("b", Log.getStackTraceString(e));
        }

        BdMelnoRexResponse response = new BdMelnoRexResponse(code, answer);
        return response;
    }
}
