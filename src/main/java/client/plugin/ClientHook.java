/*
 * Declares a hook that installs itself on an HttpClient using a configuration object.
 */
package client.plugin;

import io.ktor.client.HttpClient;

import org.jetbrains.annotations.NotNull;

public interface ClientHook {

    void install(@NotNull HttpClient client, Object config);
}
