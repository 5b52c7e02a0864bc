package app.http;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import app.tasks3.CancellableRequest;
import com.naver.gfpsdk.internal.CancellationToken;

import com.naver.ads.network.raw.HttpRequestProperties;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HttpRequest extends CancellableRequest {

    @Nullable
    public final CancellationToken cancellationToken;

    public HttpRequest(@NotNull HttpRequestProperties properties) {
        // Mask 6 sets bits 2 and 4, so tags become an empty map and the token is null.
        this(properties, null, null, 6, null);
    }

    public HttpRequest(@NotNull HttpRequestProperties properties, @NotNull Map<Object, ? extends Object> tags) {
        // Mask 4 defaults only the token to null and keeps the given tags.
        this(properties, tags, null, 4, null);
    }

    // Fills in defaults for the arguments whose bit is set in mask.
    public HttpRequest(HttpRequestProperties properties, Map<Object, ? extends Object> tags,
            CancellationToken cancellationToken, int mask, DefaultConstructorMarker marker) {
        this(properties, (mask & 2) != 0 ? MapsKt.emptyMap() : tags, (mask & 4) != 0 ? null : cancellationToken);
    }

    public HttpRequest(@NotNull HttpRequestProperties properties, @NotNull Map<Object, ? extends Object> tags,
            @Nullable CancellationToken cancellationToken) {
        // The token goes to the superclass and is also kept in the field that getCancellationToken
        // returns.
        super(cancellationToken);
        this.properties = properties;
        // This unchecked cast stores the caller's map reference itself, so later changes to that
        // map show here.
        this.tags = (Map<Object, Object>) tags;
        this.cancellationToken = cancellationToken;
    }

    @NotNull
    public final HttpRequestProperties getProperties() {
        return this.properties;
    }

    @NotNull
    public final Map<Object, Object> getTags() {
        return this.tags;
    }

    @Override
    @Nullable
    public CancellationToken getCancellationToken() {
        return this.cancellationToken;
    }

    @NotNull
    public final HttpRequestProperties properties;

    @NotNull
    public final Map<Object, Object> tags;
}
