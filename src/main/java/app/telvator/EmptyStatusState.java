/*
 * Stateless ScanState held as one shared INSTANCE, so identity comparison distinguishes it from
 * other states.
 */
package app.telvator;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

public final class EmptyStatusState extends ScanState {
    @NotNull
    public static final EmptyStatusState INSTANCE = new EmptyStatusState(null);

    public EmptyStatusState(DefaultConstructorMarker marker) {
        super();
    }
}
