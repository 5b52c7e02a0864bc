package client.request;

import org.jetbrains.annotations.NotNull;

import app.telrivio.d0;

public final class SocketPath {

    public final String path;

    /**
     * Stores the path as given; only null is rejected, and an empty string is accepted.
     */
    public SocketPath(@NotNull String str) {
        d0.checkNotNullParameter(str, "path");
        this.path = str;
    }

    @NotNull
    public final String getPath() {
        return this.path;
    }
}
