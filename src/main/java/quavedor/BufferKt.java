package quavedor;

import kotlinx.io.Buffer;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public abstract class BufferKt {

    /**
     * If true, it means the buffer can be read.
     */
    public static final boolean canRead(@NotNull Buffer buffer) {
        Intrinsics.checkNotNullParameter(buffer, "<this>");
        // The negation of exhausted(), so this is false whenever exhausted() is true.
        return !buffer.exhausted();
    }

    @Deprecated
    public static void Buffer$annotations() {
    }
}
