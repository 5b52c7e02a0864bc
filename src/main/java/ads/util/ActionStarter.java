package ads.util;


import com.naver.ads.network.raw.HttpHeaders;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

import app.http.AsyncHttpCallback;
import app.http.AsyncHttpResponse;
import app.http.HttpResponse;
import app.http.HttpRequest;
import app.request.BaseRequest;
import app.tasks3.DeferredExecutors;

import org.jetbrains.annotations.NotNull;

/**
 * Sends a {@link HttpRequest} over HttpURLConnection, blocking (execute) or on a background thread
 * (enqueue). The response body is left open as a stream; the caller closes the response.
 */
public final class ActionStarter {
    private ActionStarter() {
    }

    public static void enqueue(@NotNull HttpRequest request, @NotNull AsyncHttpCallback callback) {
        DeferredExecutors.getBACKGROUND_EXECUTOR().execute(() -> {
            HttpResponse response;
            try {
                response = execute(request, 0L);
            } catch (Exception e) {
                callback.onFailure(request, e);
                return;
            }
            callback.onResponse(request, response);
        });
    }

    /** A timeout of 0 waits without limit; otherwise it bounds both connecting and reading, in milliseconds. */
    @NotNull
    public static HttpResponse execute(@NotNull HttpRequest request, long timeout) throws IOException {
        if (request.isCanceled()) {
            throw new CancellationException("Cancelled this caller.");
        }
        int timeoutMillis = (int) Math.min(Integer.MAX_VALUE, Math.max(0L, timeout));
        HttpURLConnection connection = BaseRequest.openConnection(request.getProperties(), timeoutMillis);
        int statusCode = connection.getResponseCode();
        HttpHeaders responseHeaders = new HttpHeaders();
        for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
            if (header.getKey() != null && header.getValue() != null && !header.getValue().isEmpty()) {
                responseHeaders.put(header.getKey(), header.getValue().get(0));
            }
        }
        InputStream stream = statusCode >= 400 ? connection.getErrorStream() : connection.getInputStream();
        if (stream == null) {
            stream = new java.io.ByteArrayInputStream(new byte[0]);
        }
        return new AsyncHttpResponse(request, statusCode, responseHeaders, stream);
    }
}
