/*
 * Write task that moves complete segments from a SocketWriter's buffer to its sink without
 * flushing. It is traced the same way as the flush task.
 */
package io.socket.writer;

import java.io.IOException;

import okio.Buffer;

import app.util.stub.LinkStub;
import app.util.stub.Tracer;

public final class WriteDataRunnable extends WriteTask {
    public final LinkStub asyncTrace = Tracer.linkOut();
    public final SocketWriter socketWriter;

    public WriteDataRunnable(SocketWriter writer) {
        super(writer);
        this.socketWriter = writer;
    }

    @Override
    public void doRun() throws IOException {
        Tracer.startTask("WriteRunnable.runWrite");
        Tracer.linkIn(asyncTrace);
        Buffer buffer = new Buffer();
        try {
            SocketWriter writer;
            synchronized (socketWriter.lock) {
                Buffer buffer2 = socketWriter.buffer;
                // Only completeSegmentByteCount bytes are taken, so a partly filled last segment
                // stays buffered for a later write or flush. Clearing writeEnqueued under the lock
                // lets the next write be queued.
                buffer.write(buffer2, buffer2.completeSegmentByteCount());
                writer = socketWriter;
                writer.writeEnqueued = false;
            }
            writer.sink.write(buffer, buffer.size());
        } finally {
            Tracer.stopTask("WriteRunnable.runWrite");
        }

    }
}
