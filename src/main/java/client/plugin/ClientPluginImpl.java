/*
 * Implements ClientPlugin from a name, a configuration factory and a body function. prepare
 * obtains a configuration, lets the caller's block modify it, and wraps it with the key and body
 * in a PluginInstance. install then hands the client to that instance, which runs the body. The
 * key is an AttributeKey named after the plugin and typed as PluginInstance.
 */
package client.plugin;

import io.ktor.util.AttributeKey;
import io.ktor.client.HttpClient;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KType;
import kotlin.reflect.KTypeParameter;
import kotlin.reflect.KTypeProjection;
import kotlin.reflect.KVariance;

import org.jetbrains.annotations.NotNull;

public final class ClientPluginImpl implements ClientPlugin {

    public final Function0 createConfiguration;
    public final Function1 body;
    public final AttributeKey key;

    public ClientPluginImpl(@NotNull final String name, @NotNull final Function0 createConfiguration, @NotNull final Function1 body) {
        super();
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(createConfiguration, "createConfiguration");
        Intrinsics.checkNotNullParameter(body, "body");
        this.createConfiguration = createConfiguration;
        this.body = body;
        KClass kTypeClass = Reflection.getOrCreateKotlinClass(PluginInstance.class);
        KType kt = null;
        // Reflected type PluginInstance<PluginConfigT>; stays null when reflection is unavailable
        try {
            KTypeProjection.Companion ktProj = KTypeProjection.Companion;
            KTypeParameter configParameter = Reflection.typeParameter(Reflection.getOrCreateKotlinClass(ClientPluginImpl.class), "PluginConfigT", KVariance.INVARIANT, false);
            Reflection.setUpperBounds(configParameter, Reflection.typeOf(Object.class));
            KType configType = Reflection.typeOf(configParameter);
            kt = Reflection.typeOf(PluginInstance.class, ktProj.invariant(configType));
        } catch (Throwable ignored) {

        }

        // Whether or not reflection succeeded, the TypeInfo names PluginInstance as its class, so
        // the key is still built when the KType is null.
        io.ktor.util.reflect.TypeInfo info = new io.ktor.util.reflect.TypeInfo(kTypeClass, kt);
        this.key = new AttributeKey(name, info);
    }

    @Override
    @NotNull
    public AttributeKey getKey() {
        return this.key;
    }

    @Override
    public void install(Object plugin, HttpClient scope) {
        // Bridges the untyped interface method; passing anything other than a PluginInstance fails
        // with ClassCastException.
        install((PluginInstance) plugin, scope);
    }

    public void install(@NotNull PluginInstance plugin, @NotNull HttpClient scope) {
        Intrinsics.checkNotNullParameter(plugin, "plugin");
        Intrinsics.checkNotNullParameter(scope, "scope");
        plugin.install(scope);
    }

    @Override
    @NotNull
    public PluginInstance prepare(@NotNull Function1 block) {
        Intrinsics.checkNotNullParameter(block, "block");
        // Each call asks createConfiguration for a configuration object, and the block mutates
        // that object before it is wrapped.
        Object config = createConfiguration.invoke();
        block.invoke(config);
        return new PluginInstance(this.getKey(), config, this.body);
    }
}
