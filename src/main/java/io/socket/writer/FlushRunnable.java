/*
 * Write task that drains everything buffered in a SocketWriter into its sink and then flushes the
 * sink. The work is traced under a span linked to where the task was created.
 */
package io.socket.writer;

import java.io.IOException;

import okio.Buffer;

import app.util.stub.LinkStub;
import app.util.stub.Tracer;

public final class FlushRunnable extends WriteTask {
    public final LinkStub asyncTrace = Tracer.linkOut();
    public final SocketWriter socketWriter;

    public FlushRunnable(SocketWriter writer) {
        super(writer);
        this.socketWriter = writer;
    }

    @Override
    public void doRun() throws IOException {
        Tracer.startTask("WriteRunnable.runFlush");
        Tracer.linkIn(asyncTrace);
        // The buffer is copied and flushEnqueued cleared under the lock, so new writes can queue
        // while the sink write and flush run outside it.
        Buffer buffer = new Buffer();
        try {
            SocketWriter writer;
            synchronized (socketWriter.lock) {
                Buffer buffer2 = socketWriter.buffer;
                buffer.write(buffer2, buffer2.size());
                writer = socketWriter;
                writer.flushEnqueued = false;
            }
            writer.sink.write(buffer, buffer.size());
            socketWriter.sink.flush();
        } finally {
            Tracer.stopTask("WriteRunnable.runFlush");
        }
    }
}
