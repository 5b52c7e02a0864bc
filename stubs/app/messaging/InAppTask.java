// Stand-in for the IxvoTor push SDK's task base, which Maven Central doesn't serve: a named job that runs once and is finished.
package app.messaging;

public abstract class InAppTask implements Runnable {
    public final String name;
    public volatile boolean finished;

    public InAppTask(String name) {
        this.name = name;
    }

    public void finish() {
        finished = true;
        PushLogger.verbose(name + " finished");
    }
}
