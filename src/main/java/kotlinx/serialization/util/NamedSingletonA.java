/*
 * Singleton that inherits NamedObjectBase, so its toString and hashCode come from its class's
 * simple name.
 */
package kotlinx.serialization.util;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

public final class NamedSingletonA extends NamedObjectBase {
    @NotNull
    public static final NamedSingletonA INSTANCE = new NamedSingletonA(null);

    public NamedSingletonA(DefaultConstructorMarker marker) {
        super(marker);
    }
}
