package request;

import com.naver.ads.network.raw.HttpRequestProperties;
import com.naver.gfpsdk.internal.CancellationToken;

import app.request.BaseRawRequest;
import app.request.HasRawRequestProperties;
import app.request.RequestFactory;
import app.tasks3.Task2;
import app.tasks3.Tasks2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A request whose properties are already known: it hands them on as they are.
 */
public final class RawRequestFactory extends BaseRawRequest {
    @NotNull
    private final HttpRequestProperties properties;

    public RawRequestFactory(@NotNull HttpRequestProperties properties, @Nullable CancellationToken cancellationToken) {
        super(cancellationToken);
        this.properties = properties;
    }

    @Override
    @NotNull
    public Task2 getRawRequestProperties() {
        return Tasks2.forResult(properties);
    }

    public static final class Factory implements RequestFactory {
        @NotNull
        private final HttpRequestProperties properties;

        public Factory(@NotNull HttpRequestProperties properties) {
            this.properties = properties;
        }

        @Override
        @NotNull
        public HasRawRequestProperties create(@Nullable CancellationToken cancellationToken) {
            return new RawRequestFactory(properties, cancellationToken);
        }
    }
}
