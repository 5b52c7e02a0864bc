/*
 * Pairs a ClientHook with its configuration, so the hook can be installed later on any HttpClient;
 * install passes the stored configuration through.
 */
package client.plugin;

import io.ktor.client.HttpClient;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class HookHandle {
    public final Object config;
    public final ClientHook hook;

    public HookHandle(@NotNull ClientHook hook, Object config) {
        super();
        Intrinsics.checkNotNullParameter(hook, "hook");
        this.hook = hook;
        this.config = config;
    }

    public final void install(@NotNull HttpClient client) {
        Intrinsics.checkNotNullParameter(client, "client");
        this.hook.install(client, this.config);
    }
}
