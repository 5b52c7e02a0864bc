/*
 * Singleton capability key for a Ktor client engine, with Unit as its configuration type.
 */
package client.request;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UnixSocketCapability implements io.ktor.client.engine.HttpClientEngineCapability<kotlin.Unit> {
    @NotNull
    public static final UnixSocketCapability INSTANCE = new UnixSocketCapability();

    @Override
    public boolean equals(@Nullable Object other) {
        // Every instance of this class equals every other, and the constant hash code keeps
        // hashing consistent with that.
        return this == other || (other instanceof UnixSocketCapability);
    }

    @Override
    public int hashCode() {
        return 620284891;
    }

    @Override
    @NotNull
    public String toString() {
        return "UnixSocketCapability";
    }
}
