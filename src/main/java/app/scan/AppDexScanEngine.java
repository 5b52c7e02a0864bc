package app.scan;

/**
 * Name of the APK dex scan engine in the engine lists that the real-time scanners hand to the
 * scan manager.
 */
public final class AppDexScanEngine {
    public static String ENGINE_NAME = "AppDexScan";

    private AppDexScanEngine() {
    }
}
