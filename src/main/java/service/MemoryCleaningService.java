package service;

import com.dorvira.alyac.MainApplication;
import com.dorvira.alyac.engine.cleaner.process.ProcessCleaner;
import com.dorvira.alyac.engine.cleaner.process.ProcessInfo;
import com.dorvira.alyac.event.Event;

import java.util.ArrayList;
import java.util.List;

import app.action.MemoryCleaner;
import app.action.SenderItemType;
import app.actions.ItemProvider;
import app.actions.PlainItem;
import app.event.ParamKey;

/**
 * Ends the running apps the memory cleaner's list asks for (RequestKillPackageNameArrayList) in
 * the background, and keeps the memory cleaning times on the board through MemoryCleaner.
 */
public class MemoryCleaningService extends PlainItem {
    private final ProcessCleaner processCleaner = new ProcessCleaner(MainApplication.getInstance());

    public MemoryCleaningService() {
        processCleaner.initialize();
    }

    @Override
    public void doStartAction(Event event) {
        List<?> packages = event == null || event.params == null ? null : event.params.getList(ParamKey.RequestKillPackageNameArrayList);
        if (packages == null || packages.isEmpty()) {
            return;
        }
        List<ProcessInfo> processes = new ArrayList<>();
        for (Object packageName : packages) {
            ProcessInfo process = new ProcessInfo();
            process.packageName = String.valueOf(packageName);
            processes.add(process);
            runningAppInfoRequest().removeCached(process.packageName);
        }
        processCleaner.kill(processes);
        setOptimizeTime();
    }

    /** Records now as the time the memory was last optimized. */
    public void setOptimizeTime() {
        memoryCleaner().setOptimizeTime();
    }

    /** Records that nothing could be cleaned. */
    public void setEmptyCleanableApp() {
        memoryCleaner().setEmptyCleanableApp();
    }

    /** The user stopped this app in the system settings: it leaves the running-app list. */
    public void killProcessInManually(String packageName) {
        runningAppInfoRequest().removeCached(packageName);
    }

    private static MemoryCleaner memoryCleaner() {
        return (MemoryCleaner) SenderItemType.MemoryCleaning.getItem();
    }

    private static RunningAppInfoRequest runningAppInfoRequest() {
        return (RunningAppInfoRequest) ServiceType.RequestRunningAppInfo.getItem();
    }

    @Override
    public ItemProvider getItemType() {
        return ServiceType.MemoryCleaning;
    }
}
