package com.dorvira.alyac.engine.scan;

/**
 * Options of one legacy scan run.
 */
public class ScanOptions {
    public boolean enabled;
    /** Whether the scan posts its own progress notification. */
    public boolean showNotification = true;
    /** Whether storage paths are scanned besides the installed packages. */
    public boolean extendedScan;
    /** Whether the scan runs for the floating popup (service broadcasts) instead of an activity. */
    public boolean popupMode;
}
