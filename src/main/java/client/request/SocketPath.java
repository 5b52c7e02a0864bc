/*
 * Immutable holder for a socket path string; the constructor rejects null through Kotlin's
 * parameter check.
 */
package client.request;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class SocketPath {

    public final String path;

    public SocketPath(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, "path");
        this.path = str;
    }

    @NotNull
    public final String getPath() {
        return this.path;
    }
}
