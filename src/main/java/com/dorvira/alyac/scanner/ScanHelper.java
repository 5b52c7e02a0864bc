package com.dorvira.alyac.scanner;

import android.os.Handler;

import com.dorvira.alyac.AYApp;
import com.dorvira.alyac.engine.scan.AYPatternScanner;
import com.dorvira.alyac.engine.scan.AYPatternScannerHelper;
import com.dorvira.alyac.engine.scan.ScanOptions;
import com.dorvira.alyac.task.AYTask;
import com.dorvira.alyac.task.AYTaskStatusListener;
import com.dorvira.alyac.util.AYScanPathProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Sets up and runs a pattern scan for the scan service: the installed packages and the scan
 * paths, counted first by AYPatternScannerHelper, then scanned by AYPatternScanner, in one AYTask.
 * The listener hears the task on the handler's thread, for the actions added.
 */
public class ScanHelper {
    private final Handler handler;
    private final List<String> actions = new ArrayList<>();
    private AYTaskStatusListener listener;
    private Object progressHolder;
    private ScanOptions options;
    private AYTask task;

    public ScanHelper(Handler handler) {
        this.handler = handler;
    }

    public ScanHelper setListener(AYTaskStatusListener listener) {
        this.listener = listener;
        return this;
    }

    public ScanHelper addAction(String action) {
        actions.add(action);
        return this;
    }

    /** The holder that keeps the scan's progress; kept for the listener's side. */
    public ScanHelper setProgressHolder(Object progressHolder) {
        this.progressHolder = progressHolder;
        return this;
    }

    public ScanHelper setOptions(ScanOptions options) {
        this.options = options;
        return this;
    }

    /** Builds the scan and starts it. */
    public ScanHelper build() {
        AYPatternScanner scanner = new AYPatternScanner(AYApp.getInstance().getPatternProvider()
                .getEngine(AYApp.getInstance().getScanAlgorithmName()), AYPatternScanner.SCAN_MODE_SERVICE);
        scanner.AddTargetPackageFile();
        AYScanPathProvider paths = new AYScanPathProvider();
        while (!paths.isEnd()) {
            String path = paths.getNextPath();
            if (path != null) {
                scanner.AddTargetPath(path);
            }
        }
        task = new AYTask(handler).setTaskListener(listener);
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

    public void stop() {
        if (task != null) {
            task.doFinish();
        }
    }
}
