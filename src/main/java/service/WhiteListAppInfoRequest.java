package service;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.dorvira.alyac.MainApplication;
import com.dorvira.alyac.engine.cleaner.process.whitelist.AppInfo;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.event.event_bus.EventTaxiHub;

import java.util.ArrayList;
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
 * Lists the launchable apps with their white list state for the white list page: begin, then the
 * list (ProcessAppInfoList) when done. The list is kept and handed out again until RequestClearCache
 * asks for a fresh one. System apps are on the white list by default (userSelection -1) unless the
 * user took them off (1); apps the user added have userSelection 0.
 */
public class WhiteListAppInfoRequest extends PlainItem {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Permit requestTime = PublicBoard.INSTANCE.requestPermit(BoardKey.MemoryCleanWhiteListRequestTime);
    private volatile ArrayList<AppInfo> cachedList;

    @Override
    public void doStartAction(Event event) {
        final boolean clearCache = event != null && event.params != null
                && event.params.getBoolean(ParamKey.RequestClearCache, false);
        post(EventType.ProgressBegin, new ParamMap(getClass()));
        new Thread(new Runnable() {
            @Override
            public void run() {
                ArrayList<AppInfo> list = cachedList;
                if (clearCache || list == null) {
                    list = loadAppInfoList();
                    cachedList = list;
                    PublicBoard.INSTANCE.write(requestTime, System.currentTimeMillis());
                }
                ParamMap params = new ParamMap(WhiteListAppInfoRequest.class);
                params.put(ParamKey.ProcessAppInfoList, new ArrayList<>(list));
                post(EventType.ProgressFinished, params);
            }
        }, "WhiteListAppInfoRequest").start();
    }

    /** The last listed apps, or null before the first request. */
    public List<AppInfo> getCachedList() {
        return cachedList;
    }

    private void post(final EventType type, final ParamMap params) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                EventTaxiHub.postTo(type, params, PageFragmentType.UsingAppWhiteListPageFragment);
            }
        });
    }

    private ArrayList<AppInfo> loadAppInfoList() {
        MainApplication context = MainApplication.getInstance();
        PackageManager packageManager = context.getPackageManager();
        WhiteListService whiteList = (WhiteListService) ServiceType.SyncWhiteList.getItem();
        ArrayList<AppInfo> list = new ArrayList<>();
        for (ApplicationInfo applicationInfo : packageManager.getInstalledApplications(0)) {
            String packageName = applicationInfo.packageName;
            if (packageName.equals(context.getPackageName())
                    || packageManager.getLaunchIntentForPackage(packageName) == null) {
                continue;
            }
            AppInfo appInfo = new AppInfo();
            appInfo.packageName = packageName;
            appInfo.appLabel = String.valueOf(applicationInfo.loadLabel(packageManager));
            appInfo.isSystem = (applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
            if (whiteList.isUserWhiteListed(packageName)) {
                appInfo.isWhiteList = true;
                appInfo.userSelection = 0;
            } else if (whiteList.isUserRemoved(packageName)) {
                appInfo.isWhiteList = false;
                appInfo.userSelection = 1;
            } else {
                appInfo.isWhiteList = appInfo.isSystem;
                appInfo.userSelection = -1;
            }
            list.add(appInfo);
        }
        return list;
    }

    @Override
    public ItemProvider getItemType() {
        return ServiceType.RequestWhiteListAppInfo;
    }
}
