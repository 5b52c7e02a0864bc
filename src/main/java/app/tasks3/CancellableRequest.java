package app.tasks3;

import com.naver.gfpsdk.internal.CancellationToken;

import org.jetbrains.annotations.Nullable;

/**
 * A request that can be given a cancellation token; subclasses hand it in and report it.
 */
public abstract class CancellableRequest {
    @Nullable
    private final CancellationToken token;

    protected CancellableRequest(@Nullable CancellationToken cancellationToken) {
        this.token = cancellationToken;
    }

    @Nullable
    public CancellationToken getCancellationToken() {
        return token;
    }

    public boolean isCanceled() {
        CancellationToken cancellationToken = getCancellationToken();
        return cancellationToken != null && cancellationToken.isCancellationRequested();
    }
}
