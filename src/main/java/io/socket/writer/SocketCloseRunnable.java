/*
 * Closes a SocketWriter's buffer, then its sink, then its socket. Any IOException goes to the
 * writer's exception handler, cast to Connection.
 */
package io.socket.writer;

import java.io.IOException;
import java.net.Socket;

import okio.Sink;

public final class SocketCloseRunnable implements Runnable {
    public final SocketWriter writer;

    public SocketCloseRunnable(SocketWriter writer) {
        this.writer = writer;
    }

    @Override
    public void run() {
        writer.buffer.close();
        try {
            Sink sink = writer.sink;
            if (sink != null) {
                sink.close();
            }
        } catch (IOException e) {
            ((Connection) writer.exceptionHandler).onException(e);
        }
        // The socket close has its own try, so a failing sink close still lets the socket be
        // closed.
        try {
            Socket socket = writer.socket;
            if (socket != null) {
                socket.close();
            }
        } catch (IOException e2) {
            ((Connection) writer.exceptionHandler).onException(e2);
        }

    }
}
