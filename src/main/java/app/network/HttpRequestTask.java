/*
 * Runs one ActivationRequest's HTTP call on a background thread and reports the outcome through
 * the request's handleResponse with a numeric code. onPreExecute samples connectivity into
 * networkAvailable, which doInBackground then reads; offline requests skip the network and notify
 * the request's callback instead. POST requests are opened as HTTPS connections and others as
 * HttpURLConnection, each wrapped by Firebase performance instrumentation and configured before
 * connect. The request object is returned as the task result.
 */
package app.network;

import android.content.Context;
import android.net.TrafficStats;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import request.ActivationRequest;
import ad.mraid.AdUtils;
import ad.omsdk.ActivationCallback;
import app.logging.HtmlLogger;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;

import javax.net.ssl.HttpsURLConnection;

public final class HttpRequestTask extends AsyncTask<ActivationRequest, Integer, ActivationRequest> {

    public final Context context;
    public final Handler handler;
    /**
     * Always true from the constructor and passed unchanged to every handleResponse call.
     */
    public final boolean reportEnabled;

    /**
     * Written by onPreExecute on the calling thread and read by doInBackground; AsyncTask runs
     * these in that order.
     */
    public boolean networkAvailable = true;

    public HttpRequestTask(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
        this.reportEnabled = true;
    }

    @Override
    public final void onPreExecute() {
        networkAvailable = AdUtils.isOnline(context);
        super.onPreExecute();
    }

    @Override
    public final ActivationRequest doInBackground(ActivationRequest... param) {
        // Only the first request is used; calling with no arguments throws
        // ArrayIndexOutOfBoundsException here.
        ActivationRequest request = param[0];
        if (this.networkAvailable) {
            if (!isCancelled()) {
                OutputStream outputStream = null;
                InputStream inputStream = null;
                HttpURLConnection connection = null;
                try {
                    // Tags this thread's socket traffic for TrafficStats accounting.
                    TrafficStats.setThreadStatsTag(10000);
                    if ((request != null) && (request.getUrl() != null)) {
                        if ("POST".equals(request.method)) {
                            // The cast requires an https URL for POST; an http URL throws
                            // ClassCastException, which the generic catch reports with code 2.
                            HttpsURLConnection httpsConnection = (HttpsURLConnection) FirebasePerfUrlConnection.instrument(request.getUrl().openConnection());
                            connection = httpsConnection;
                            configurePostConnection(httpsConnection, request);
                            outputStream = connection.getOutputStream();
                        } else {
                            connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(request.getUrl().openConnection());
                            configureGetConnection(connection, request);
                        }
                        connection.connect();
                        int statusCode = connection.getResponseCode();
                        HtmlLogger.d("URL : " + request.url);
                        HtmlLogger.d("HTTP statusCode : " + statusCode);
                        // Codes 200 through 302 count as success, so a 302 (redirects are not
                        // followed) reaches handleResponse with the body stream and code 1, while
                        // 199 or 404 report code 3 with no stream.
                        if ((statusCode < 200) || (statusCode > 302)) {
                            if (!isCancelled()) {
                                HtmlLogger.d("HTTP_FAIL");
                                request.handleResponse(this.context, null, this.handler, this.reportEnabled, 3);
                            }
                        } else if (!isCancelled()) {
                            inputStream = connection.getInputStream();
                            HtmlLogger.d("HTTP_OK");
                            request.handleResponse(this.context, inputStream, this.handler, this.reportEnabled, 1);
                            inputStream.close();
                        }
                        connection.disconnect();
                    } else {
                        HtmlLogger.d("URL is Null");
                        if (!isCancelled()) {
                            // Cancelling first matters: with a null request, the handleResponse
                            // call throws NullPointerException, and the generic catch then sees
                            // isCancelled as true and does not repeat the call, so the task
                            // returns null.
                            cancel(true);
                            request.handleResponse(this.context, null, this.handler, this.reportEnabled, 2);
                        }
                    }
                } catch (SocketTimeoutException localSocketTimeoutException) {
                    HtmlLogger.d("SOCKETTIMEOUTEXCEPTION");
                    if (!isCancelled()) {
                        cancel(true);
                        request.handleResponse(this.context, null, this.handler, this.reportEnabled, 6);
                    }
                } catch (IOException localIOException) {
                    HtmlLogger.d("IOException");
                    localIOException.printStackTrace();
                    if (!isCancelled()) {
                        cancel(true);
                        request.handleResponse(this.context, null, this.handler, this.reportEnabled, 3);
                    }
                } catch (Exception e) {
                    HtmlLogger.d("ETC Exception :");
                    e.printStackTrace();
                    if (!isCancelled()) {
                        cancel(true);
                        request.handleResponse(this.context, null, this.handler, this.reportEnabled, 2);
                    }
                } finally {
                    if (outputStream != null) {
                        try {
                            outputStream.close();
                        } catch (IOException closeException) {
                            HtmlLogger.d("HTTP_FAIL");
                        }
                    }
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException closeException) {
                            HtmlLogger.d("HTTP_FAIL");
                        }
                    }
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        } else {
            // Offline requests never call handleResponse; they report 1 through the request's
            // callback, if one is set.
            if (!isCancelled()) {
                cancel(true);
                ActivationCallback callback = request.callback;
                if (callback != null) {
                    callback.onResult(1, request);
                }
                HtmlLogger.d("INTERNET NOT SUPPORT!");
            }
        }
        return request;
    }

    /**
     * Allows 3000 ms to connect and 1500 ms per read, so a slow read becomes a
     * SocketTimeoutException and code 6. Because redirects are disabled, 3xx responses reach the
     * status check directly. It must run before connect, since these setters are rejected once
     * connected.
     */
    public static void configureGetConnection(final HttpURLConnection httpConn, ActivationRequest param) throws ProtocolException {
        httpConn.setConnectTimeout(3000);
        httpConn.setReadTimeout(1500);
        httpConn.setRequestMethod("GET");
        httpConn.setDoInput(true);
        httpConn.setInstanceFollowRedirects(false);
        httpConn.setRequestProperty("Accept-Encoding", "gzip");
        httpConn.setRequestProperty("Accept-Charset", "UTF-8");
        httpConn.setRequestProperty("Content-Type", "application/json");
        httpConn.setRequestProperty("Cache-Control", "no-cache");
        httpConn.setRequestProperty("Meverage-ver", "3.0.0");

        HtmlLogger.d("##########################################################");
        HtmlLogger.d("# ConnectTimeout : 3000");
        HtmlLogger.d("# ReadTimeout : 1500");
        HtmlLogger.d("# RequestMethod : GET");
        HtmlLogger.d("# Accept-Charset : UTF-8");
        HtmlLogger.d("# Content-Type : application/json");
        HtmlLogger.d("# Cache-Control : no-cache");
        HtmlLogger.d("##########################################################");
    }

    /**
     * Uses the same timeouts and headers as the GET setup, plus setDoOutput, which doInBackground
     * needs before it calls getOutputStream.
     */
    public static void configurePostConnection(final HttpsURLConnection httpsConn, ActivationRequest param) throws ProtocolException {
        httpsConn.setConnectTimeout(3000);
        httpsConn.setReadTimeout(1500);
        httpsConn.setRequestMethod("POST");
        httpsConn.setDoOutput(true);
        httpsConn.setDoInput(true);
        httpsConn.setInstanceFollowRedirects(false);
        httpsConn.setRequestProperty("Accept-Charset", "UTF-8");
        httpsConn.setRequestProperty("Accept-Encoding", "gzip");
        httpsConn.setRequestProperty("Content-Type", "application/json");
        httpsConn.setRequestProperty("Cache-Control", "no-cache");
        httpsConn.setRequestProperty("Meverage-ver", "3.0.0");

        HtmlLogger.d("##########################################################");
        HtmlLogger.d("# ConnectTimeout : 3000" );
        HtmlLogger.d("# ReadTimeout : 1500" );
        HtmlLogger.d("# RequestMethod : POST" );
        HtmlLogger.d("# Accept-Charset : UTF-8" );
        HtmlLogger.d("# Content-Type : application/json" );
        HtmlLogger.d("# Cache-Control : no-cache" );
        HtmlLogger.d("##########################################################");
    }

    @Override
    public final void onProgressUpdate(Integer[] param) {
        super.onProgressUpdate(param);
    }

    /**
     * Nothing happens with the result here, because doInBackground already delivered the outcome
     * through handleResponse or the callback.
     */
    @Override
    public final void onPostExecute(ActivationRequest result) {
        super.onPostExecute(result);
    }

    @Override
    public final void onCancelled() {
        super.onCancelled();
    }

    static {
        final String os = Build.VERSION.RELEASE;
        final String model = Build.MODEL;
    }

}
