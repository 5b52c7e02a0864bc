/*
 * Four error outcomes that act as an RxJava BiFunction; each constant ignores its arguments and
 * returns itself.
 */
package app.rx.errors;

import io.reactivex.functions.BiFunction;

public enum ErrorAction implements BiFunction {
  STOP,
  ERROR,
  SKIP,
  RETRY;

  @Override
  public Object apply(Object attempts, Object throwable) throws Exception {
    // A ClassCastException is thrown unless the arguments are a Long and a Throwable.
    return apply((Long) attempts, (Throwable) throwable);
  }

  public ErrorAction apply(Long attempts, Throwable throwable) {
    return this;
  }
}
