/*
 * Runs file uploads through Retrofit and turns every outcome into a BdMelnoRexResponse.
 * getInstance builds one shared client whose upload service backs buildUploadCall. uploadWithRetry
 * executes that call synchronously with retries, while RetrofitCallback enqueues such calls
 * asynchronously. fromResponse keeps the HTTP status of a reply, and fromThrowable maps exceptions
 * to negative HttpError codes with a body built by errorJson.
 */
package com.bd.android.shared.cloudcom;

import app.melnorex.HeaderInterceptor;

import android.util.Log;

import com.bd.android.shared.BDUtils;
import com.bd.android.connect.cloudcom.IFileUploadService;

import java.io.File;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.security.InvalidParameterException;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * The shared upload client. The static retryLimit is written by RetrofitCallback; uploadWithRetry
 * keeps its own local limit.
 */
public final class MelnoRexClient {

    /**
     * Set by getInstance and reused afterwards; null until the first call.
     */
    public static MelnoRexClient instance;

    /**
     * Incremented once per uploadWithRetry call, only to tag that call's attempt log lines.
     */
    public static int requestCounter = 0;

    public IFileUploadService uploadService;

    public static int retryLimit = 0;

    /**
     * Builds {"error":{"message":...}} so that BdMelnoRexResponse.getErrorResponse finds an error
     * object; a null throwable yields the message "UNKNOWN ERROR".
     */
    public static String errorJson(Throwable error) {
        JSONObject jsonObject = new JSONObject();
        JSONObject errorObject = new JSONObject();
        String message = error == null ?
                "UNKNOWN ERROR" :
                error.toString();
        try {
            errorObject.put("message", message);
            jsonObject.put("error", errorObject);
        } catch (JSONException e) {
            BDUtils.logDebugError("b", "JSONException: " + Log.getStackTraceString(e));
        }
        return jsonObject.toString();
    }

    /**
     * The IOException subclasses, ConnectTimeoutException included, must be tested before the
     * plain IOException branch, or they would all map to E_UNKNOWN_COMMUNICATION_PROBLEM. A null t
     * matches no test and gets -101 with "UNKNOWN ERROR". These bodies carry no code, so the
     * response constructor posts no invalid-credentials event.
     */
    public static BdMelnoRexResponse fromThrowable(Throwable t) {
        if (t instanceof UnknownHostException) {
            return new BdMelnoRexResponse(HttpError.E_HTTP_UNKNOWN_HOST_EXCEPTION, errorJson(t));
        } else if (t instanceof SocketTimeoutException) {
            return new BdMelnoRexResponse(HttpError.E_SOCKET_TIMEOUT, errorJson(t));
        } else if (t instanceof ConnectTimeoutException) {
            return new BdMelnoRexResponse(HttpError.E_CONNECTION_TIMEOUT, errorJson(t));
        } else if (t instanceof SSLHandshakeException) {
            return new BdMelnoRexResponse(HttpError.E_SSL_HANDSHAKE_EXCEPTION, errorJson(t));
        } else if (t instanceof IOException) {
            return new BdMelnoRexResponse(HttpError.E_UNKNOWN_COMMUNICATION_PROBLEM, errorJson(t));
        } else if (t instanceof InvalidParameterException ||
                t instanceof RuntimeException) {
            return new BdMelnoRexResponse(HttpError.E_INTERNAL_PROGRAMMING_ERROR, errorJson(t));
        } else {
            return new BdMelnoRexResponse(HttpError.E_UNKNOWN_COMMUNICATION_PROBLEM, errorJson(t));
        }
    }

    /**
     * The HTTP status becomes the result code and the body text becomes the payload, whether
     * success or error; string() reads and closes the body, so it is consumed here. A read failure
     * maps to E_READING_RESPONSE_BODY.
     */
    public static BdMelnoRexResponse fromResponse(Response response) {
        try {
            if (response.isSuccessful()) {
                return new BdMelnoRexResponse(
                        response.code(),
                        ((ResponseBody) response.body()).string()
                );
            } else {
                return new BdMelnoRexResponse(
                        response.code(),
                        response.errorBody().string()
                );
            }
        } catch (IOException e) {
            return new BdMelnoRexResponse(HttpError.E_READING_RESPONSE_BODY, errorJson(e));
        }
    }

    /**
     * Lazily creates the shared instance.
     *
     * @return the instance
     */
    public static MelnoRexClient getInstance() {
        // instance is assigned only after the upload service is created, so a non-null instance is
        // fully built.
        if (MelnoRexClient.instance == null) {
            MelnoRexClient client = new MelnoRexClient();
            client.uploadService = null;
            // Connect, read and write each time out after 30 seconds.
            OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS);
            httpClientBuilder.addInterceptor(new HeaderInterceptor(0));
            // Header logging is decided once, when the client is built; turning verbose logging on
            // or off later does not change this client.
            if(BDUtils.isVerboseLoggingEnabled()) {
                HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
                interceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);
                httpClientBuilder.addInterceptor(interceptor);
            }
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://www.upload-test.example/")
                    .client(httpClientBuilder.build())
                    .build();
            client.uploadService = retrofit.create(IFileUploadService.class);
            MelnoRexClient.instance = client;
        }
        return MelnoRexClient.instance;
    }

    public Call buildUploadCall(File file,
                                 String uriString,
                                 String mimeType) {
        // A null mimeType falls back to application/octet-stream; the body streams the file's
        // content when the request is sent.
        RequestBody requestBody = RequestBody.create(
                MediaType.parse((mimeType == null) ? "application/octet-stream" : mimeType),
                file
        );
        return this.uploadService.uploadFile(uriString, requestBody);
    }

    /**
     * This will retry a PUT file upload to the provided server and will return on first success.
     * If no success (for the third time) then last response will be delivered.
     *
     * @param uriString   The service url to upload
     * @param file        the file to upload in binary format
     * @param mimeType    the file mime type
     * @param retryOnFail if true will retry for two times in case of communication problems
     * @return a successful response or the last response (error code different than 200) if
     * no success after two retry attempts
     */
    public BdMelnoRexResponse uploadWithRetry(String uriString,
                                               File file,
                                               String mimeType,
                                               boolean retryOnFail) {
        BdMelnoRexResponse executionResponse;
        Call call = this.buildUploadCall(file, uriString, mimeType);
        int reqId = requestCounter++;
        int count = 0;
        // This local limit shadows the static field. count rises before each attempt, so with
        // retryOnFail the loop stops once count reaches 3: three attempts in total. Without it the
        // do-while runs once.
        int retryLimit = retryOnFail ? 3 : 0;
        do {
            BdMelnoRexLogger.logToFileInPrivateZone(Log.DEBUG, "b", "attempt #" + (++count) + " for query(" + reqId + ")");
            try {
                Response response = call.execute();
                executionResponse = MelnoRexClient.fromResponse(response);
                // Only a successful status returns early; a failed status falls through so the
                // call can be tried again.
                if (response.isSuccessful()) {
                    return executionResponse;
                }
            } catch (Exception e) {
                executionResponse = MelnoRexClient.fromThrowable(e);
            }
            // The clone is made only when the response carries an "error" member; every exception
            // path has one, because errorJson always writes it.
            if (executionResponse.getErrorResponse() != null) {
                // an executed call cannot run again, so retry with a fresh clone
                call = call.clone();
            }
        } while (retryLimit > count);
        // After the last attempt, the most recent failed response is returned, whether it came
        // from an HTTP reply or an exception.
        return executionResponse;
    }
}
