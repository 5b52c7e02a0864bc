package app.request;

import com.naver.gfpsdk.internal.CancellationToken;
import app.tasks3.Task2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Base request holding a cancellation token fixed at construction. Subclasses supply the raw
 * request properties.
 */
public abstract class BaseRawRequest implements HasRawRequestProperties {
    @Nullable
    public final CancellationToken cancellationToken;

    @Nullable
    public CancellationToken getCancellationToken() {
        return cancellationToken;
    }

    @Override
    @NotNull
    public abstract Task2 getRawRequestProperties();

    /**
     * The token may be null, and getCancellationToken then returns null.
     */
    public BaseRawRequest(@Nullable CancellationToken cancellationToken2) {
        cancellationToken = cancellationToken2;
    }
}
