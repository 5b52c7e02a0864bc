package app.request;

import android.net.Uri;

import com.naver.ads.network.RequestException;
import com.naver.ads.network.raw.HttpHeaders;
import com.naver.ads.network.raw.HttpRequestProperties;
import com.naver.gfpsdk.internal.CancellationToken;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicBoolean;

import app.http.HttpMethod;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import app.http.HttpRequest;
import app.tasks3.DeferredExecutors;
import app.tasks3.Task2;
import app.tasks3.Tasks2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * One-shot call: the factory's request properties become a {@link HttpRequest}, which is sent once,
 * through execute or enqueue, over HttpURLConnection. A status outside 2xx-3xx fails the call with
 * a RequestException; a body that can't be read into the response type fails it too.
 */
public abstract class BaseRequest<TBody> implements RequestCall {
    private static final int TIMEOUT_MILLIS = 10_000;

    @Nullable
    private final CancellationToken cancellationToken;
    @NotNull
    private final Task2 rawRequest;
    private final AtomicBoolean executed = new AtomicBoolean(false);
    private volatile RequestState state = RequestState.IDLE;
    @NotNull
    private final Map<Object, ? extends Object> tags;

    public BaseRequest(@NotNull RequestFactory requestFactory, @Nullable CancellationToken cancellationToken,
            @Nullable Map<Object, ? extends Object> tags, int mask, @Nullable DefaultConstructorMarker marker) {
        // Bit 2 defaults the token to null and bit 4 the tags to an empty map.
        this(requestFactory, (mask & 2) != 0 ? null : cancellationToken, (mask & 4) != 0 || tags == null ? MapsKt.emptyMap() : tags);
    }

    public BaseRequest(@NotNull RequestFactory requestFactory, @Nullable CancellationToken cancellationToken,
            @NotNull Map<Object, ? extends Object> tags) {
        this.cancellationToken = cancellationToken;
        this.tags = tags;
        HasRawRequestProperties request = requestFactory.create(cancellationToken);
        this.rawRequest = request.getRawRequestProperties().continueWith(deferred -> {
            HttpRequestProperties properties = (HttpRequestProperties) deferred.getResult();
            if (properties == null) {
                throw new NullPointerException("HttpRequestProperties is null.");
            }
            return new HttpRequest(properties, tags, cancellationToken);
        }, DeferredExecutors.getBACKGROUND_EXECUTOR());
    }

    /** Turns the resolved request properties into the request that is sent. */
    public static Object handleTaskResult(BaseRequest request, Task2 deferred) {
        HttpRequestProperties properties = (HttpRequestProperties) deferred.getResult();
        if (properties == null) {
            throw new NullPointerException("HttpRequestProperties is null.");
        }
        return new HttpRequest(properties, request.tags, request.cancellationToken);
    }

    /** Turns the response body into the response object; returning null fails the call. */
    @Nullable
    public abstract TBody unmarshalResponseBody(@NotNull String body);

    @Override
    @NotNull
    public Task2 getRawRequest() {
        return rawRequest;
    }

    @Override
    @NotNull
    public RequestState getState() {
        return state;
    }

    @Override
    public boolean isExecuted() {
        return executed.get();
    }

    @Override
    public boolean isCancellationRequested() {
        return cancellationToken != null && cancellationToken.isCancellationRequested();
    }

    @Override
    @NotNull
    public RequestResponse execute() {
        if (executed.getAndSet(true)) {
            throw new IllegalStateException("Already executed.");
        }
        state = RequestState.RUNNING;
        try {
            HttpRequest request = Tasks2.await(rawRequest);
            if (request == null) {
                throw new NullPointerException("Request is null.");
            }
            return send(request);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        } finally {
            state = RequestState.FINISHED;
        }
    }

    @Override
    public void enqueue(@NotNull RequestCallback requestCallback) {
        if (executed.getAndSet(true)) {
            throw new IllegalStateException("Already executed.");
        }
        state = RequestState.RUNNING;
        rawRequest.addCompleteCallback(deferred -> {
            HttpRequest request = deferred.isSuccessful() ? (HttpRequest) deferred.getResult() : null;
            if (request == null) {
                state = RequestState.FINISHED;
                Exception error = deferred.isCanceled() ? new CancellationException("Cancelled this caller.")
                        : deferred.getException() != null ? deferred.getException() : new NullPointerException("Request is null.");
                requestCallback.onFailure(this, error);
                return;
            }
            requestCallback.onPreRequest(request);
            DeferredExecutors.getBACKGROUND_EXECUTOR().execute(() -> {
                try {
                    RequestResponse response = send(request);
                    state = RequestState.FINISHED;
                    requestCallback.onResponse(this, response);
                } catch (Exception e) {
                    state = RequestState.FINISHED;
                    requestCallback.onFailure(this, e);
                }
            });
        }, DeferredExecutors.getBACKGROUND_EXECUTOR());
    }

    @NotNull
    private RequestResponse send(@NotNull HttpRequest request) throws Exception {
        if (isCancellationRequested()) {
            throw new CancellationException("Cancelled this caller.");
        }
        HttpURLConnection connection = openConnection(request.getProperties(), TIMEOUT_MILLIS);
        try {
            int statusCode = connection.getResponseCode();
            if (statusCode < 200 || statusCode > 399) {
                throw new RequestException(statusCode, "Server returned an error. [" + statusCode + "]");
            }
            String text;
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    bytes.write(buffer, 0, read);
                }
                text = new String(bytes.toByteArray(), StandardCharsets.UTF_8);
            }
            TBody body2 = unmarshalResponseBody(text);
            if (body2 == null) {
                throw new NullPointerException("Failed to unmarshall response body.");
            }
            return new RequestResponse(body2);
        } finally {
            connection.disconnect();
        }
    }

    /** Opens the request's connection with its method and headers, and sends a POST's body; 0 waits without limit. */
    @NotNull
    public static HttpURLConnection openConnection(@NotNull HttpRequestProperties properties, int timeoutMillis) throws java.io.IOException {
        Uri uri = properties.getUri();
        HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
        connection.setConnectTimeout(timeoutMillis);
        connection.setReadTimeout(timeoutMillis);
        connection.setRequestMethod(properties.getMethod().name());
        HttpHeaders headers = properties.getHeaders();
        if (headers != null) {
            for (Map.Entry<String, String> header : headers) {
                if (header.getValue() != null) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
        }
        String body = properties.getBody();
        if (body != null && properties.getMethod() == HttpMethod.POST) {
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        return connection;
    }
}
