package app.multipart;

import fl0.d_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Parts are handed to the continuation, which accepts any supertype of Part.
 */
public interface PartReader {
    /**
     * The direct return value may be null.
     */
    @Nullable
    Object readPart(@NotNull d_2<? super Part> continuation);
}
