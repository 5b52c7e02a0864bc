package app.rx.errors;

import xj0.c_2;

public enum ErrorAction implements c_2 {
  STOP,
  ERROR,
  SKIP,
  RETRY;

  @Override
  public Object apply(Object attempts, Object throwable) throws Exception {
    return apply((Long) attempts, (Throwable) throwable);
  }

  /**
   * Ignores both the attempt count and the throwable; each constant always returns itself.
   */
  public ErrorAction apply(Long attempts, Throwable throwable) {
    return this;
  }
}
