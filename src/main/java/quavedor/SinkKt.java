package quavedor;

import java.nio.ByteBuffer;

import belrotro.d_2;
import belrotro.v;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public abstract class SinkKt {

    public static final void writeFully(@NotNull v sink, @NotNull ByteBuffer buffer) {
        Intrinsics.checkNotNullParameter(sink, "<this>");
        Intrinsics.checkNotNullParameter(buffer, "buffer");
        // Passes the sink's buffer and the ByteBuffer to transferFrom. Nothing is flushed here.
        d_2.transferFrom(sink.getBuffer(), buffer);
    }
}
