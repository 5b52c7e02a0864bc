package crash.report;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds the native crash component once it has been delivered; it is null until then.
 */
public final class NativeComponentProxy {

  public final AtomicReference<CrashSessionBridge> nativeComponent = new AtomicReference<>(null);
}
