/*
 * Adapts a kotlinx-io Sink to NIO's WritableByteChannel. Writes go through SinksJvmKt.write, and
 * the caller-supplied closedFlag function decides the open state. close only closes the sink, so
 * later writes are refused only if the flag reports the closure.
 */
package belrotro;

import java.nio.ByteBuffer;
import java.nio.channels.WritableByteChannel;

import kotlinx.io.Sink;
import kotlinx.io.SinksJvmKt;

public final class SinkChannel implements WritableByteChannel{
    public final Sink sink;
    public final kotlin.jvm.functions.Function0 closedFlag;

    public SinkChannel(Sink sink, kotlin.jvm.functions.Function0 closedFlag) {
        this.sink = sink;
        this.closedFlag = closedFlag;
    }



    @Override
    public void close() {
        sink.close() ;
    }

    @Override
    public boolean isOpen() {
        return !(boolean)closedFlag.invoke();
    }

    @Override
    public int write(ByteBuffer source) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(source, "source");
        // Writing to a closed sink throws IllegalStateException rather than the
        // ClosedChannelException channels usually throw.
        if ((boolean)closedFlag.invoke()) {
            throw new IllegalStateException( "Underlying sink is closed.");
        } else {
            return SinksJvmKt.write(sink, source);
        }
    }

}
