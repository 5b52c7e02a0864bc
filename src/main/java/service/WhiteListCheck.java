package service;

import com.dorvira.alyac.MainApplication;
import com.dorvira.alyac.event.Event;

import android.content.pm.ApplicationInfo;

import java.util.HashSet;
import java.util.Set;

import app.actions.ItemProvider;
import app.actions.PlainItem;

/**
 * Checks the white list against the installed apps: entries of removed apps are dropped and the
 * list is written out.
 */
public class WhiteListCheck extends PlainItem {
    @Override
    public void doStartAction(Event event) {
        Set<String> installed = new HashSet<>();
        for (ApplicationInfo applicationInfo : MainApplication.getInstance().getPackageManager().getInstalledApplications(0)) {
            installed.add(applicationInfo.packageName);
        }
        WhiteListService whiteList = (WhiteListService) ServiceType.SyncWhiteList.getItem();
        whiteList.retainInstalled(installed);
        whiteList.startAction(event);
    }

    @Override
    public ItemProvider getItemType() {
        return ServiceType.CheckWhiteListAppInfo;
    }
}
