/*
 * Holds one prepared plugin: its key, its configuration and its body. install builds a
 * ClientPluginBuilder for the client and runs the body on it. It then keeps the builder's close
 * handler and installs every hook the body registered. close() runs the current handler; before
 * install, that is the DefaultProvider set in the constructor.
 */
package client.plugin;

import io.ktor.util.AttributeKey;
import io.ktor.client.HttpClient;
import io.ktor.client.plugins.api.ClientPluginBuilder;
import io.ktor.client.plugins.api.HookHandler;
import app.imageload.DefaultProvider;

import java.io.Closeable;
import java.util.Iterator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class PluginInstance implements Closeable {
    public Function0 onClose;
    public final AttributeKey key;
    public final Object config;
    public final Function1 body;

    public PluginInstance(@NotNull AttributeKey key, @NotNull Object config, @NotNull Function1 body) {
        super();
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(config, "config");
        Intrinsics.checkNotNullParameter(body, "body");
        this.key = key;
        this.config = config;
        this.body = body;
        this.onClose = new DefaultProvider(19);
    }

    @Override
    public void close() {
        onClose.invoke();
    }

    public final void install(@NotNull HttpClient scope) {
        Intrinsics.checkNotNullParameter(scope, "scope");
        ClientPluginBuilder builder = new ClientPluginBuilder(key, scope, config);
        body.invoke(builder);
        // onClose is replaced before the hooks are installed, so it holds the body's handler even
        // if installing a hook throws.
        onClose = builder.getOnClose$ktor_client_core();
        Iterator<HookHandler> iter = builder.getHooks$ktor_client_core().iterator();
        while (iter.hasNext()) {
            iter.next().install(scope);
        }
    }
}
