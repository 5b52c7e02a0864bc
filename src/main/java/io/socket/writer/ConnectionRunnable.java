package io.socket.writer;

public final class ConnectionRunnable implements Runnable {

    public final Connection connection;

    public ConnectionRunnable(Connection connection) {
        this.connection = connection;
    }

    // Starts the frame handler, then lifts the stream limit and starts waiting streams
    @Override
    public void run() {
        // The frame handler is queued before the lock is taken. The limit change and the
        // pending-stream start happen together under the lock.
        this.connection.executor.execute(this.connection.frameHandler);
        synchronized (this.connection.lock) {
            // Integer.MAX_VALUE removes the cap, so every waiting stream may start.
            this.connection.maxConcurrentStreams = Integer.MAX_VALUE;
            this.connection.startPendingStreams();
        }
    }
}
