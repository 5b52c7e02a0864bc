/*
 * Receives each stage's FilesProgress through a Kotlin suspend call. The Continuation parameter
 * and Object result are the JVM form of a suspend function.
 */
package app.imagecompare5;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface FilesProgressCallback {

    @Nullable
    Object callback(@NotNull FilesProgress progress, @NotNull Continuation<? super Unit> continuation);

}
