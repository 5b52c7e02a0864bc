// Stand-in for androidx.work:work-multiprocess, which Maven Central doesn't serve: a call made on the remote WorkManager's binder.
package androidx.work.multiprocess;

public interface RemoteDispatcher<T> {
    void execute(T binder, IWorkManagerImplCallback callback) throws Throwable;
}
