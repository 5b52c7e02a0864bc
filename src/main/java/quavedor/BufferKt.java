package quavedor;

import belrotro.b_2;
import zk0.f_2;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public abstract class BufferKt {

    /**
     * If true, it means the buffer can be read.
     */
    public static final boolean canRead(@NotNull b_2 buffer) {
        Intrinsics.checkNotNullParameter(buffer, "<this>");
        // The negation of exhausted(), so this is false whenever exhausted() is true.
        return !buffer.exhausted();
    }

    @f_2
    public static void Buffer$annotations() {
    }
}
