/*
 * Stateless singleton ScanState. INSTANCE is the shared value, so it can be compared by identity.
 */
package app.telvator;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

public final class EmptyResultState extends ScanState {
    @NotNull
    public static final EmptyResultState INSTANCE = new EmptyResultState(null);

    public EmptyResultState(DefaultConstructorMarker marker) {
        super();
    }
}
