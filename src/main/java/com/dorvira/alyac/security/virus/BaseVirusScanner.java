package com.dorvira.alyac.security.virus;

import android.content.Context;

import java.util.List;

import antivirus.exclusion.ExcludeItem;
import antivirus.exclusion.ExcludeItemRepository;
import app.scan.ScanManager;
import app.scan2.ScanListener;
import scan.ExcludeManager;
import task.Canceler;
import task.HasPauser;
import task.PauseController;

/**
 * The scan engine behind the antivirus scanners: holds the engine, the scan state and the
 * exclusion list, which is stored in the database and handed to the engine.
 */
public abstract class BaseVirusScanner implements ExcludeManager, HasPauser {

    public enum ScanState {
        Idle,
        NormalScanning,
        ReservedScanning,
        SelfDetectedScanning,
        OnAccessScanning
    }

    public final ScanManager fileScanEngine;
    public ScanState scanState = ScanState.Idle;

    public BaseVirusScanner(Context context) {
        this.fileScanEngine = new ScanManager(context);
    }

    /** Loads the engines by name and gives them the stored exclusions. */
    public void init(List<String> engineNames) throws Exception {
        this.fileScanEngine.init(engineNames);
        for (ExcludeItem item : ExcludeItemRepository.INSTANCE.load(true)) {
            this.fileScanEngine.addExcludePath(item.path);
        }
    }

    public ScanState getScanningType() {
        return this.scanState;
    }

    public Canceler getCanceler() {
        return this.fileScanEngine.getThreadCanceler();
    }

    @Override
    public PauseController getPauser() {
        return this.fileScanEngine.getPauser();
    }

    public void requestCancel() {
        this.fileScanEngine.cancelScan();
    }

    public void setScanProgressListener(ScanListener listener) {
        this.fileScanEngine.setScanProgressListener(listener);
    }

    @Override
    public void addExcludeItem(String path, boolean isInstalledApp, String malName, int malType, int score, String engineName) {
        ExcludeItemRepository.INSTANCE.record(new ExcludeItem(path, isInstalledApp, malName, malType, score, engineName));
        this.fileScanEngine.addExcludePath(path);
    }

    @Override
    public void removeExcludeItem(String path) {
        ExcludeItemRepository.INSTANCE.remove(path);
        this.fileScanEngine.removeExcludePath(path);
    }

    @Override
    public List<ExcludeItem> getExcludeItemList() {
        return ExcludeItemRepository.INSTANCE.load(true);
    }

    @Override
    public void clearExcludeItem() {
        for (ExcludeItem item : ExcludeItemRepository.INSTANCE.load(true)) {
            this.fileScanEngine.removeExcludePath(item.path);
        }
        ExcludeItemRepository.INSTANCE.clearAll();
    }
}
