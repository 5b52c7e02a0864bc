package crash.report;

/**
 * Access to the crash files of one session, as the native crash component returns it
 * (CrashSessionBridge.getSessionFileProvider).
 */
public interface SessionFileProvider {
}
