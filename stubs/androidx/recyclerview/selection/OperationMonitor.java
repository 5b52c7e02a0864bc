// Stand-in for androidx.recyclerview:recyclerview-selection, which Maven Central doesn't serve: counts the selection operations in progress; b puts the count back to zero.
package androidx.recyclerview.selection;

public final class OperationMonitor {
    private int operations;

    public final Resettable b = new Resettable() {
        @Override
        public boolean isResetRequired() {
            return isStarted();
        }

        @Override
        public void reset() {
            synchronized (OperationMonitor.this) {
                operations = 0;
            }
        }
    };

    public synchronized void start() {
        operations++;
    }

    public synchronized void stop() {
        if (operations > 0) {
            operations--;
        }
    }

    public synchronized boolean isStarted() {
        return operations > 0;
    }
}
