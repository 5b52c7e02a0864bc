package quavedor;

import java.nio.ByteBuffer;

import belrotro.d_2;
import belrotro.v;

import org.jetbrains.annotations.NotNull;

import app.telrivio.d0;

public abstract class SinkKt {

    public static final void writeFully(@NotNull v sink, @NotNull ByteBuffer buffer) {
        d0.checkNotNullParameter(sink, "<this>");
        d0.checkNotNullParameter(buffer, "buffer");
        // Passes the sink's buffer and the ByteBuffer to transferFrom. Nothing is flushed here.
        d_2.transferFrom(sink.getBuffer(), buffer);
    }
}
