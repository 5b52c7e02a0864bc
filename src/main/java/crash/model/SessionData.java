package crash.model;

/**
 * The session's fixed settings, handed unchanged to the native crash component when a session is
 * prepared (CrashSessionBridge.prepareNativeSession).
 */
public final class SessionData {
}
