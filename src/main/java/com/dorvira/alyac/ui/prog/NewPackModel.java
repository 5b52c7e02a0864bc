package com.dorvira.alyac.ui.prog;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.dorvira.alyac.AYApp;
import com.dorvira.alyac.database.AYBigTableTable;
import com.dorvira.alyac.database.types.AYLastPackageInfo;
import com.dorvira.alyac.database.types.AYPackExPackage;
import com.dorvira.alyac.engine.prog.AYProgScoreCalculator;
import com.dorvira.alyac.engine.prog.AppInfoDetail;
import com.dorvira.alyac.engine.prog.AppRiskHelper;
import com.dorvira.alyac.license.LicenseManager;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

/**
 * Headless model fragment of the new-package dialog: the app it is about, its scores, and the
 * exclude and delete actions. Observers hear of every change.
 */
public class NewPackModel extends Fragment {
    private final Changes changes = new Changes();
    private AppInfoDetail appInfo;

    /** java.util.Observable whose change flag this model may set. */
    private static final class Changes extends Observable {
        void notifyChanged() {
            setChanged();
            notifyObservers();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    public final AppInfoDetail getAppInfo() {
        return appInfo;
    }

    public final void setAppInfo(AppInfoDetail appInfo) {
        this.appInfo = appInfo;
    }

    public final void registerObserver(Observer observer) {
        changes.addObserver(observer);
    }

    public final void unregisterObserver(Observer observer) {
        changes.deleteObserver(observer);
    }

    /**
     * Fills in the app's scores: the first from its permissions, the second from the server's
     * package list (0 for a black-listed app, 5 for a white-listed one, -1 when it is not listed).
     */
    public final void prepare() {
        ArrayList<String> permissions = appInfo.getPermissions();
        appInfo.setRating((int) AYProgScoreCalculator.getAppScore(permissions.toArray(new String[0])));
        int secondRating = -1;
        for (AYLastPackageInfo info : AYApp.getInstance().getLastPackagesInfo()) {
            if (info.getPackageName().equals(appInfo.getPackageName())) {
                secondRating = info.isBlack() ? 0 : info.isWhite() ? 5 : info.getScore();
                break;
            }
        }
        appInfo.setSecondRating(secondRating);
    }

    /** Reads the app again from the package manager while it is installed, then tells observers. */
    public final void reload() {
        if (appInfo == null) {
            return;
        }
        PackageManager pm = AYApp.getApp().getPackageManager();
        try {
            pm.getPackageInfo(appInfo.getPackageName(), 0);
            appInfo = new AppInfoDetail(appInfo.getPackageName(), pm);
        } catch (PackageManager.NameNotFoundException e) {
            // Removed meanwhile: the last known app info stays.
        }
        changes.notifyChanged();
    }

    /**
     * Puts the apps on the exclusion list of the app check, leaving out dangerous ones, which
     * are never excluded. tag names the screen that asks, for the log.
     */
    public final void excludeApps(String tag, AppInfoDetail[] apps) {
        AYBigTableTable exTable = AYApp.getInstance().getBigTableDB().getTable("AYPackExPackage");
        ArrayList<String> excluded = new ArrayList<>();
        for (AYPackExPackage ex : new AYBigTableTable.convertor<AYPackExPackage>().getData(exTable.getData())) {
            excluded.add(ex.getPackageName());
        }
        boolean changed = false;
        for (AppInfoDetail app : apps) {
            if (!AppRiskHelper.isDangerous(app) && !excluded.contains(app.getPackageName())) {
                exTable.pushData(new AYPackExPackage(app.getPackageName()));
                changed = true;
            }
        }
        Log.d("NewPackModel", tag + ": excluded " + changed);
        if (changed) {
            AYApp.getInstance().notifyAppChanged();
        }
        changes.notifyChanged();
    }

    /** Uninstalls the apps one after another through AppDeleteHelpActivity. */
    public final void deleteApps(AppInfoDetail[] apps) {
        ArrayList<String> packs = new ArrayList<>();
        for (AppInfoDetail app : apps) {
            packs.add(app.getPackageName());
        }
        Intent intent = new Intent(getActivity(), AppDeleteHelpActivity.class);
        intent.putStringArrayListExtra("packs", packs);
        intent.putExtra("isFreeVersion", LicenseManager.getInstance(getActivity()).isFreeLicense());
        startActivity(intent);
    }
}
