package service;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.dorvira.alyac.MainApplication;
import com.dorvira.alyac.engine.cleaner.process.ProcessCleaner;
import com.dorvira.alyac.engine.cleaner.process.ProcessInfo;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.event.event_bus.EventTaxiHub;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.actions.ItemProvider;
import app.actions.PlainItem;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import board.BoardKey;
import board.Permit;
import board.PublicBoard;
import event.bus.PageFragmentType;

/**
 * Lists the running apps for the memory cleaner's list page: begin, one update per app found
 * (count, memory so far in bytes, label), then the list (ProcessAppInfoList). The list is kept and
 * handed out again until RequestClearCache asks for a fresh scan. Each answer names the requester
 * (RequesterClassName). White list state: apps the user added have userSelection 0, apps the user
 * took off have 1; system apps not taken off and user-added apps are white-listed (clearType 3),
 * and apps in the foreground are suggested to keep (clearType 2).
 */
public class RunningAppInfoRequest extends PlainItem {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Permit requestTime = PublicBoard.INSTANCE.requestPermit(BoardKey.MemoryCleanAppRequestTime);
    private final ProcessCleaner processCleaner = new ProcessCleaner(MainApplication.getInstance());
    private volatile ArrayList<ProcessInfo> cachedList;
    private volatile String requesterClassName = "";

    public RunningAppInfoRequest() {
        processCleaner.initialize();
        processCleaner.setListener(new ProcessCleaner.Listener() {
            @Override
            public void onScanned(List<ProcessInfo> processes, long memoryKB) {
                ArrayList<ProcessInfo> list = describe(processes);
                cachedList = list;
                PublicBoard.INSTANCE.write(requestTime, System.currentTimeMillis());
                postFinished(list);
            }

            @Override
            public void onKilled(List<ProcessInfo> processes, long memoryKB) {
            }
        });
    }

    @Override
    public void doStartAction(Event event) {
        boolean clearCache = event != null && event.params != null
                && event.params.getBoolean(ParamKey.RequestClearCache, false);
        Class<?> requester = event != null && event.params != null ? event.params.getSender() : null;
        requesterClassName = requester != null ? requester.getName() : "";
        post(EventType.ProgressBegin, params());
        ArrayList<ProcessInfo> list = cachedList;
        if (!clearCache && list != null) {
            postFinished(list);
        } else if (!processCleaner.isRunning()) {
            processCleaner.scan();
        }
    }

    /** Drops an app that no longer runs from the kept list. */
    public synchronized void removeCached(String packageName) {
        ArrayList<ProcessInfo> list = cachedList;
        if (list == null) {
            return;
        }
        ArrayList<ProcessInfo> kept = new ArrayList<>(list);
        for (Iterator<ProcessInfo> iterator = kept.iterator(); iterator.hasNext(); ) {
            if (iterator.next().packageName.equals(packageName)) {
                iterator.remove();
            }
        }
        cachedList = kept;
    }

    private ArrayList<ProcessInfo> describe(List<ProcessInfo> processes) {
        PackageManager packageManager = MainApplication.getInstance().getPackageManager();
        WhiteListService whiteList = (WhiteListService) ServiceType.SyncWhiteList.getItem();
        ArrayList<ProcessInfo> list = new ArrayList<>();
        long memoryBytes = 0;
        for (ProcessInfo process : processes) {
            try {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(process.packageName, 0);
                process.appLabel = String.valueOf(applicationInfo.loadLabel(packageManager));
                process.isSystem = (applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
            } catch (PackageManager.NameNotFoundException e) {
                continue;
            }
            boolean whiteListed;
            if (whiteList.isUserWhiteListed(process.packageName)) {
                process.userSelection = ProcessInfo.USER_SELECT_DONT_KILL;
                whiteListed = true;
            } else if (whiteList.isUserRemoved(process.packageName)) {
                process.userSelection = ProcessInfo.USER_SELECT_KILL;
                whiteListed = false;
            } else {
                process.userSelection = ProcessInfo.USER_SELECT_NONE;
                whiteListed = process.isSystem;
            }
            process.clearType = whiteListed ? 3 : (process.isBackground ? 0 : 2);
            list.add(process);
            memoryBytes += process.useMemoryKB * 1024L;
            ParamMap params = params();
            params.put(ParamKey.ProcessAppCount, processes.size());
            params.put(ParamKey.ProcessProgressAppCount, list.size());
            params.put(ParamKey.ProcessProgressAppMemory, memoryBytes);
            params.put(ParamKey.ProcessAppLabel, process.appLabel);
            post(EventType.ProgressUpdate, params);
        }
        return list;
    }

    private void postFinished(ArrayList<ProcessInfo> list) {
        ParamMap params = params();
        params.put(ParamKey.ProcessAppInfoList, new ArrayList<>(list));
        post(EventType.ProgressFinished, params);
    }

    private ParamMap params() {
        ParamMap params = new ParamMap(RunningAppInfoRequest.class);
        params.put(ParamKey.RequesterClassName, requesterClassName);
        return params;
    }

    private void post(final EventType type, final ParamMap params) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                EventTaxiHub.postTo(type, params, PageFragmentType.UsingAppListPageFragment);
            }
        });
    }

    @Override
    public ItemProvider getItemType() {
        return ServiceType.RequestRunningAppInfo;
    }
}
