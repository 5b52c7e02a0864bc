/*
 * Base for writer tasks. run checks that the sink exists, then calls doRun. Any exception,
 * including the missing-sink one, is sent to the writer's exception handler as a Connection.
 */
package io.socket.writer;

import java.io.IOException;

public abstract class WriteTask implements Runnable {

    public final SocketWriter writer;

    public WriteTask(SocketWriter writer) {
        this.writer = writer;
    }

    @Override
    public final void run() {
        try {
            if (writer.sink == null) {
                throw new IOException("Unable to perform write due to unavailable sink.");
            }
            doRun();
        } catch (Exception e) {
            ((Connection) this.writer.exceptionHandler).onException(e);
        }

    }

    public abstract void doRun() throws IOException;
}
