/*
 * Presents a kotlinx-io Sink as a java.io.OutputStream. Bytes are appended straight to the sink's
 * buffer, and hintEmit is called after every write so the sink may pass them on. The closedFlag
 * function decides whether writes throw IOException and whether flush does anything.
 */
package belrotro;

import java.io.IOException;
import java.io.OutputStream;

import kotlinx.io.Sink;

public final class SinkOutputStream extends OutputStream {
    public final kotlin.jvm.functions.Function0 closedFlag;
    public final Sink sink;

    public SinkOutputStream(Sink sink, kotlin.jvm.functions.Function0 closedFlag) {
        this.closedFlag = closedFlag;
        this.sink = sink;
    }

    @Override
    public void close() {
        sink.close();
    }

    @Override
    public void flush() throws IOException {
        // On a closed sink, flush quietly does nothing, whereas write throws.
        if (!((boolean)closedFlag.invoke())) {
            sink.flush();
        }
    }

    @Override
    public String toString() {
        return sink + ".asOutputStream()";
    }

    @Override
    public void write(int b) throws IOException {
        if ((boolean)closedFlag.invoke()) {
            throw new IOException("Underlying sink is closed.");
        } else {
            // The cast keeps only the low eight bits; for example, 0x1FF is written as the byte
            // 0xFF, as OutputStream.write(int) requires.
            sink.getBuffer().writeByte((byte) b);
            sink.hintEmit();
        }
    }

    @Override
    public void write(byte[] data, int offset, int length) throws IOException {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "data");
        if ((boolean)closedFlag.invoke()) {
            throw new IOException("Underlying sink is closed.");
        } else {
            // the buffer takes a start and an end index
            sink.getBuffer().write(data, offset, length + offset);
            sink.hintEmit();
        }
    }
}
