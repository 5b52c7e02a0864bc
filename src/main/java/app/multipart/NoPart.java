/*
 * Holds one shared instance in INSTANCE, with no state or behavior.
 */
package app.multipart;

import org.jetbrains.annotations.NotNull;

public final class NoPart {
    @NotNull
    public static final NoPart INSTANCE = new NoPart();
}
