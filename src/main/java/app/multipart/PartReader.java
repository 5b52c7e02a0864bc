/*
 * Reads a Part through a Kotlin suspend-style call, passing the Continuation that receives it.
 */
package app.multipart;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PartReader {
    @Nullable
    Object readPart(@NotNull Continuation<? super Part> continuation);
}
