/*
 * Singleton Result meaning there is no data. It has no fields, so one shared INSTANCE serves every
 * use.
 */
package result;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Empty extends Result {

    // region PROPERTIES

    @NotNull
    public static final Empty
            INSTANCE = new Empty(null);

    // endregion

    // region CONSTRUCTOR

    public Empty(DefaultConstructorMarker marker) {
        super(marker);
    }

    // endregion
}
