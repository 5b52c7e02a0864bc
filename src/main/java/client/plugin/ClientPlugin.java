package client.plugin;

import app.config.ConfigKey;
import app.function.ClientScope;

import client.core.InstallablePlugin;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

/**
 * A plugin that builds a configured PluginInstance in prepare and installs it. getKey identifies
 * it.
 */
public interface ClientPlugin extends InstallablePlugin {
    @Override
    void install(@NotNull Object plugin, @NotNull ClientScope scope);

    @Override
    @NotNull
    Object prepare(@NotNull Function1 block);

    @Override
    @NotNull
    ConfigKey getKey();
}
