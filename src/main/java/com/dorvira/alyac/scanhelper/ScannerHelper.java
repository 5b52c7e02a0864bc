package com.dorvira.alyac.scanhelper;

import android.os.Handler;

import com.dorvira.alyac.AYApp;
import com.dorvira.alyac.engine.scan.AYPatternScanner;
import com.dorvira.alyac.engine.scan.AYPatternScannerHelper;
import com.dorvira.alyac.engine.scan.ScanOptions;
import com.dorvira.alyac.task.AYTask;
import com.dorvira.alyac.task.AYTaskStatusListener;
import com.dorvira.alyac.util.AYScanPathProvider;

import java.util.ArrayList;

/**
 * Runs a pattern scan of the installed packages (and, with extendedScan, of the storage paths) as an
 * AYTask: the file counter first (operation 0), then the scanner (operation 1). The callback gets the
 * messages of the added actions on the given handler; detections are broadcast.
 */
public class ScannerHelper {
    private final Handler handler;
    private final ArrayList<String> actions = new ArrayList<>();
    private AYTaskStatusListener callback;
    private ScanOptions options = new ScanOptions();
    protected AYTask task;

    public ScannerHelper(Handler handler) {
        this.handler = handler;
    }

    public ScannerHelper setCallback(AYTaskStatusListener callback) {
        this.callback = callback;
        return this;
    }

    public ScannerHelper addAction(String action) {
        actions.add(action);
        return this;
    }

    public ScannerHelper setOptions(ScanOptions options) {
        this.options = options;
        return this;
    }

    public ScannerHelper start() {
        int scanMode = options.popupMode ? AYPatternScanner.SCAN_MODE_SERVICE : AYPatternScanner.SCAN_MODE_ACTIVITY;
        return start(scanMode, options.extendedScan);
    }

    /** Runs the scan in the given scanner mode, with the storage paths when withPaths is set. */
    protected ScannerHelper start(int scanMode, boolean withPaths) {
        AYPatternScanner scanner = new AYPatternScanner(
                AYApp.getInstance().getPatternProvider().getEngine(AYApp.getInstance().getScanAlgorithmName()), scanMode);
        scanner.AddTargetPackageFile();
        if (withPaths) {
            AYScanPathProvider pathProvider = new AYScanPathProvider();
            while (!pathProvider.isEnd()) {
                String path = pathProvider.getNextPath();
                if (path != null) {
                    scanner.AddTargetPath(path);
                }
            }
        }
        task = new AYTask(handler).setTaskListener(callback);
        for (String action : actions) {
            task.addAction(action);
        }
        task.pushOperation(new AYPatternScannerHelper(scanner))
                .pushOperation(scanner)
                .startAsyncTask();
        return this;
    }

    public boolean isRunning() {
        return task != null && task.isTaskRunning();
    }

    /** Stops the scan; the callback then gets onTaskFinished(true). */
    public void stop() {
        if (task != null) {
            task.doFinish();
        }
    }
}
