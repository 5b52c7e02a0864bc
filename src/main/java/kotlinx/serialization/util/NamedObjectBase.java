/*
 * Base for named singleton objects whose string form is their Kotlin class's simple name.
 */
package kotlinx.serialization.util;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;

public abstract class NamedObjectBase {
    public NamedObjectBase(DefaultConstructorMarker marker) {
    }

    @Override
    public int hashCode() {
        // Hashes the same string toString returns, so equal names give equal hashes.
        return toString().hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        String simpleName = Reflection.getOrCreateKotlinClass(getClass()).getSimpleName();
        // Throws when the class has no simple name, as anonymous classes do.
        Intrinsics.checkNotNull(simpleName);
        return simpleName;
    }
}
