/*
 * Provides factory functions for ClientPlugin. Both return a ClientPluginImpl after null-checking
 * their arguments, and the first one uses the caller's configuration factory.
 */
package client.plugin;

import app.imageload.DefaultProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public abstract class ClientPluginKt {
    @NotNull
    public static final <PluginConfigT> ClientPlugin createClientPlugin(@NotNull final String name, @NotNull final Function0 createConfiguration, @NotNull final Function1 body) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(createConfiguration, "createConfiguration");
        Intrinsics.checkNotNullParameter(body, "body");
        return new ClientPluginImpl(name, createConfiguration, body);
    }

    @NotNull
    public static final ClientPlugin createClientPlugin(@NotNull String name, @NotNull Function1 body) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(body, "body");
        // Without a configuration factory, a DefaultProvider built with 20 supplies the
        // configuration.
        return createClientPlugin(name, new DefaultProvider(20), body);
    }
}
