/*
 * The three lifecycle states of a request call.
 */
package app.request;

import org.jetbrains.annotations.NotNull;

public enum RequestState {
    IDLE,
    RUNNING,
    FINISHED;

    /**
     * Returns a new array on every call, in declaration order.
     */
    @NotNull
    public static RequestState[] allStates() {
        return new RequestState[]{IDLE, RUNNING, FINISHED};
    }
}
