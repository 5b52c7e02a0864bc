/*
 * Callback interface with one method per item, one for an error and one for completion.
 */
package app.net.headers;

public interface StreamListener<T> {
    void onNext(T t);
    void onError(Throwable t);
    void onCompleted();
}
