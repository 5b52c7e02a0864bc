/*
 * Singleton Result meaning an operation is still in progress. It has no fields, so one shared
 * INSTANCE serves every use.
 */
package result;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Loading extends Result {

    // region PROPERTIES

    @NotNull
    public static final Loading
            INSTANCE = new Loading(null);

    // endregion

    // region CONSTRUCTOR

    public Loading(DefaultConstructorMarker marker) {
        super(marker);
    }

    // endregion
}
