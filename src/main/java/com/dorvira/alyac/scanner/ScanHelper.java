package com.dorvira.alyac.scanner;

import android.os.Handler;

import com.dorvira.alyac.engine.scan.AYPatternScanner;
import com.dorvira.alyac.engine.scan.ScanOptions;
import com.dorvira.alyac.scanhelper.ScannerHelper;
import com.dorvira.alyac.task.AYTaskStatusListener;

/**
 * The scan service's pattern scan: ScannerHelper's scan in service mode, always with the scan paths,
 * which the service can also pause and resume.
 */
public class ScanHelper extends ScannerHelper {
    private Object progressHolder;

    public ScanHelper(Handler handler) {
        super(handler);
    }

    public ScanHelper setListener(AYTaskStatusListener listener) {
        setCallback(listener);
        return this;
    }

    @Override
    public ScanHelper addAction(String action) {
        super.addAction(action);
        return this;
    }

    /** The holder that keeps the scan's progress; kept for the listener's side. */
    public ScanHelper setProgressHolder(Object progressHolder) {
        this.progressHolder = progressHolder;
        return this;
    }

    @Override
    public ScanHelper setOptions(ScanOptions options) {
        super.setOptions(options);
        return this;
    }

    /** Builds the scan and starts it. */
    public ScanHelper build() {
        start(AYPatternScanner.SCAN_MODE_SERVICE, true);
        return this;
    }

    public void pause() {
        if (task != null) {
            task.doPause();
        }
    }

    public void resume() {
        if (task != null) {
            task.doResume();
        }
    }
}
