/*
 * Singleton that inherits NamedObjectBase, so its toString and hashCode come from its class's
 * simple name.
 */
package kotlinx.serialization.util;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

public final class NamedSingletonB extends NamedObjectBase {
    @NotNull
    public static final NamedSingletonB INSTANCE = new NamedSingletonB(null);

    public NamedSingletonB(DefaultConstructorMarker marker) {
        super(marker);
    }
}
