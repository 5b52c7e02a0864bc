/*
 * Singleton that inherits NamedObjectBase, so its toString and hashCode come from its class's
 * simple name.
 */
package kotlinx.serialization.util;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

public final class SerializerSingletonB extends NamedObjectBase {
    @NotNull
    public static final SerializerSingletonB INSTANCE = new SerializerSingletonB(null);

    public SerializerSingletonB(DefaultConstructorMarker marker) {
        super(marker);
    }
}
