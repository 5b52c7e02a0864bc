/*
 * Singleton that inherits NamedObjectBase, so its toString and hashCode come from its class's
 * simple name.
 */
package kotlinx.serialization.util;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

public final class SerializerSingletonA extends NamedObjectBase {
    @NotNull
    public static final SerializerSingletonA INSTANCE = new SerializerSingletonA(null);

    public SerializerSingletonA(DefaultConstructorMarker marker) {
        super(marker);
    }
}
