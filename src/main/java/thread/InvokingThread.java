package thread;

/**
 * Thread whose run invokes the supplied callback once on the new thread.
 */
public final class InvokingThread extends Thread {

    public final ql0.a_2 runnable;

    public InvokingThread(final ql0.a_2 runnable) {
        super();
        this.runnable = runnable;
    }

    @Override
    public void run() {
        this.runnable.invoke();
    }
}
