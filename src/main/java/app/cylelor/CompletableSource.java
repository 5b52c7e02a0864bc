/*
 * Declares one method that subscribes a MaybeObserver to this source.
 */
package app.cylelor;

public interface CompletableSource {
    void subscribe(MaybeObserver observer);
}
