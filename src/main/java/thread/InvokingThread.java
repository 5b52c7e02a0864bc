/*
 * Thread that, once started, calls the given function on the new thread and discards its return
 * value.
 */
package thread;

public final class InvokingThread extends Thread {

    public final kotlin.jvm.functions.Function0 runnable;

    public InvokingThread(final kotlin.jvm.functions.Function0 runnable) {
        super();
        this.runnable = runnable;
    }

    @Override
    public void run() {
        this.runnable.invoke();
    }
}
