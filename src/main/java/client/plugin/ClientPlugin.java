/*
 * Redeclares the HttpClientPlugin contract with untyped Object parameters: getKey identifies the
 * plugin, prepare builds its instance from a configuration block, and install attaches that
 * instance to a client.
 */
package client.plugin;

import io.ktor.util.AttributeKey;
import io.ktor.client.HttpClient;

import io.ktor.client.plugins.HttpClientPlugin;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public interface ClientPlugin extends HttpClientPlugin {
    @Override
    void install(@NotNull Object plugin, @NotNull HttpClient scope);

    @Override
    @NotNull
    Object prepare(@NotNull Function1 block);

    @Override
    @NotNull
    AttributeKey getKey();
}
