package app.scan;

/**
 * Name of the APK master-key scan engine in the engine lists that the real-time scanners hand to
 * the scan manager.
 */
public final class AppMasterKeyEngine {
    public static String ENGINE_NAME = "AppMasterKeyScan";

    private AppMasterKeyEngine() {
    }
}
