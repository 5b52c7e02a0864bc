package app.rx.fuse;

import java.util.concurrent.Callable;

/**
 * A {@link Callable} whose {@code call()} declares no checked exception.
 *
 * @param <T> the result value type
 */
public interface ResultCallable<T> extends Callable<T> {

    /**
     * The override drops the checked Exception, so callers need no try/catch around call().
     */
    @Override
    T call();
}
