/*
 * Kotlin-style extension that copies a ByteBuffer's remaining bytes into a kotlinx-io sink.
 */
package quavedor;

import java.nio.ByteBuffer;

import kotlinx.io.BuffersJvmKt;
import kotlinx.io.Sink;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public abstract class SinkKt {

    public static final void writeFully(@NotNull Sink sink, @NotNull ByteBuffer buffer) {
        Intrinsics.checkNotNullParameter(sink, "<this>");
        Intrinsics.checkNotNullParameter(buffer, "buffer");
        // Writes straight into the sink's own buffer with transferFrom, which consumes the
        // ByteBuffer's remaining bytes; this call does not flush the sink.
        BuffersJvmKt.transferFrom(sink.getBuffer(), buffer);
    }
}
