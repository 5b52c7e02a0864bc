/*
 * Posts a file to a full URL through a Retrofit IFileUploadService and turns the outcome into a
 * CloudResponse. getInstance lazily creates one shared instance, and BdMelnoRex calls upload once
 * for each server it tries. The constructor builds the client with a callback that reads the
 * client id, UUID and user agent from CloudSettings on every invocation, so changes to those
 * settings apply without rebuilding. upload makes up to three attempts when dispatch is enabled
 * and one otherwise. The result carries the HTTP status, or a negative code when an exception is
 * thrown or the body can't be read.
 */
package com.bd.android.connect.cloudcom;

import app.connect.lib.base.cloud.CloudLog;
import app.connect.lib.base.cloud.CloudResponse;
import app.connect.lib.base.cloud.CloudSettings;
import app.connect.lib.base.cloud.CloudUtils;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.security.InvalidParameterException;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLHandshakeException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;
import org.json.JSONObject;

import r.b0;
import r.c0;
import r.d0;
import r.e0;
import r.i0.c_2;
import r.i0.f.f;
import r.v;
import r.w;
import r.y;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * This class works for sending a single request, to a specified url. It is a singleton, because it
 * has references to services needed for HTTP connection. Providing more "UploadFile" objects, is
 * just a waste of resources.
 */

public class BdUploadFile {

    /**
     * Created on the first getInstance call and reused afterwards.
     */
    public static BdUploadFile instance = null;

    public IFileUploadService uploadService = null;

    public BdUploadFile() {
        y.b builder = new y.b();
        builder.y_2 = c_2.a("timeout", 30, TimeUnit.SECONDS);
        builder.z = c_2.a("timeout", 30, TimeUnit.SECONDS);
        builder.A = c_2.a("timeout", 30, TimeUnit.SECONDS);
        builder.a(new v() {
            @Override
            public d0 a(v.a_2 chain) throws IOException {
                b0 request = ((f) chain).f;

                CloudSettings settings = CloudSettings.getInstance();
                b0.a_2 builder = request.c();
                builder.c_4.a("X-Nimbus-ClientId",
                        settings.prefs.getString("client_id", null));
                builder.c_4.a("X-Nimbus-UUID", settings.getUuid());

                String userAgent = CloudUtils.getUserAgent(settings.config);
                if (userAgent != null) {
                    builder.c_4.a("User-Agent", userAgent);
                }
                builder.a(request.b, request.d);

                return ((f) chain).a(builder.a(), ((f) chain).b, ((f) chain).c, ((f) chain).d);
            }
        });
        // The upload method passes an absolute URL through @Url, which Retrofit uses in place of
        // the base URL.
        uploadService = new Retrofit.Builder()
                .baseUrl(CloudUtils.formatUrl("http://www.this.is.fake.base.url/"))
                .client(new y(builder))
                .build()
                .create(IFileUploadService.class);
    }

    public static BdUploadFile getInstance() {
        if(instance == null) {
            instance = new BdUploadFile();
        }

        return instance;
    }

    /**
     * Upload file
     *
     * @param url - url
     * @return CloudResponse
     */
    public CloudResponse upload(String url, File file, String mediaType, boolean dispatchEnabled) {
        CloudResponse ret = null;

        // A null mediaType falls back to application/octet-stream.
        c0 fileBody = c0.create(
                w.b(mediaType == null ? "application/octet-stream" : mediaType),
                file
        );
        Call<e0> executeFileCall = uploadService.uploadFile(url, fileBody);

        // The counter grows by one per upload call and only labels the attempt log lines.
        int queryId = queryCounter++;

        // The attempt limit is kept per call. With dispatch, up to 3 attempts are made.
        // With 0, the do-while still runs once.
        int attempts = maxAttempts = dispatchEnabled ? MAX_ATTEMPTS_DISPATCH : 0;

        // retry, max 3 times, and only if dispatch
        int attemptNr = 0;
        // Only a successful HTTP response ends the loop early. Error statuses and exceptions both
        // lead to another attempt until attemptNr reaches the limit, giving at most 3 attempts
        // with dispatch.
        do {
            CloudLog.log(Log.DEBUG, TAG, "attempt #" + (++attemptNr) + " for query(" + queryId + ")");
            try {
                Response<e0> response;

                response = executeFileCall.execute();
                ret = parseResponse(response);

                if (response.isSuccessful()) {
                    break;
                }

            } catch (Exception e) {

                // The order matters: the first four exception types are IOException subclasses, so
                // testing IOException first would map them all to -101.
                if (e instanceof UnknownHostException) {
                    ret = new CloudResponse(-102, errorToJson(e));
                } else if (e instanceof SocketTimeoutException) {
                    ret = new CloudResponse(-103, errorToJson(e));
                } else if (e instanceof ConnectTimeoutException) {
                    ret = new CloudResponse(-104, errorToJson(e));
                } else if (e instanceof SSLHandshakeException) {
                    ret = new CloudResponse(-105, errorToJson(e));
                } else if (e instanceof IOException) {
                    ret = new CloudResponse(-101, errorToJson(e));
                } else if (e instanceof InvalidParameterException) {
                    ret = new CloudResponse(-106, errorToJson(e));
                } else if (e instanceof RuntimeException) {
                    ret = new CloudResponse(-106, errorToJson(e));
                } else {
                    ret = new CloudResponse(-101, errorToJson(e));
                }
            }
            // A Retrofit Call can be executed only once, so the next attempt needs a clone. The
            // clone depends on getResult being non-null.
            if (ret.getResult() != null) {
                executeFileCall = executeFileCall.clone();
            }
        } while (attempts > attemptNr);

        return ret;
    }

    /**
     * Success bodies and error bodies are both read as strings with the HTTP code. An IOException
     * while reading gives -107 with the error JSON.
     */
    public final CloudResponse parseResponse(Response<e0> response) {
        CloudResponse ret;
        try {
            if (response.isSuccessful()) {
                ret = new CloudResponse(response.code(), response.body().string());
            } else {
                ret = new CloudResponse(response.code(), response.errorBody().string());
            }
            return ret;
        } catch (IOException e) {
            return new CloudResponse(-107, errorToJson(e));
        }
    }

    /**
     * Produces {"error":{"message":...}} from the throwable's toString, or "UNKNOWN ERROR" when it
     * is null.
     */
    public final String errorToJson(Throwable throwable) {
        JSONObject errorJson = new JSONObject();
        JSONObject errInfo = new JSONObject();
        String errMsg = (throwable == null) ? "UNKNOWN ERROR" : throwable.toString();
        try {
            errInfo.put("message", errMsg);
            errorJson.put("error", errInfo);
        } catch (JSONException e) {
            // ignore
        }
        return errorJson.toString();
    }

    /**
     * Static and rewritten by each upload call, so it holds the limit of the most recent call.
     */
    public static int maxAttempts;

    private final static String TAG = "BdUploadFile";
    private final static int MAX_ATTEMPTS_DISPATCH = 3;

    public static int queryCounter = 0;
}
