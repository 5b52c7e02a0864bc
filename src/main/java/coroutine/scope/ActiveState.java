/*
 * Stateless singleton for an active, incomplete state; its only behavior is printing as Active.
 */
package coroutine.scope;

import org.jetbrains.annotations.NotNull;

public final class ActiveState implements IncompleteState {
    @NotNull
    public static final ActiveState INSTANCE = new ActiveState();

    @Override
    @NotNull
    public String toString() {
        return "Active";
    }
}
