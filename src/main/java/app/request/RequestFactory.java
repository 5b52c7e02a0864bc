/*
 * Creates an object that exposes raw request properties. The cancellation token may be null.
 */
package app.request;

import com.naver.gfpsdk.internal.CancellationToken;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface RequestFactory {
    @NotNull
    HasRawRequestProperties create(@Nullable CancellationToken cancellationToken);
}
