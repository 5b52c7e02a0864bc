package com.dorvira.alyac.engine.prog;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.dorvira.alyac.AYApp;
import com.dorvira.alyac.database.AYBigTableDB;
import com.dorvira.alyac.database.AYBigTableTable;
import com.dorvira.alyac.database.types.AYLastPackageInfo;
import com.dorvira.alyac.database.types.AYPackExPackage;

import java.util.ArrayList;
import java.util.List;

/**
 * Risk of an app in the new-package screens: an app is dangerous when the black list names it.
 */
public final class AppRiskHelper {
    private AppRiskHelper() {
        this.context = null;
    }

    private final Context context;

    public AppRiskHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    /** The packages as app entries: name, label, version, installer and requested permissions. */
    public ArrayList<AppInfoDetail> toAppInfoList(List<PackageInfo> packages) {
        PackageManager pm = context.getPackageManager();
        ArrayList<AppInfoDetail> apps = new ArrayList<>();
        for (PackageInfo info : packages) {
            AppInfoDetail app = new AppInfoDetail();
            app.setPackageName(info.packageName);
            app.setVersionCode(info.versionCode);
            app.setVersionName(info.versionName);
            if (info.applicationInfo != null) {
                app.setLabel(String.valueOf(info.applicationInfo.loadLabel(pm)));
                app.setSystem(AYProgScoreCalculator.isSystemApp(info.applicationInfo.flags));
            } else {
                app.setLabel(info.packageName);
            }
            String installer = pm.getInstallerPackageName(info.packageName);
            app.setInstaller(installer);
            app.setMarket("com.android.vending".equals(installer));
            if (info.requestedPermissions != null) {
                for (String permission : info.requestedPermissions) {
                    app.addPermission(permission);
                }
            }
            apps.add(app);
        }
        return apps;
    }

    /**
     * Scores the apps as the app manager does: the permission score (rating) and the list score
     * (secondRating: 0 on the black list, 5 on the white list, -1 when on neither). System apps
     * are skipped when skipSystem is set.
     */
    public void loadDetails(ArrayList<AppInfoDetail> apps, boolean skipSystem) {
        ArrayList<AYLastPackageInfo> last = new ArrayList<>();
        for (AppInfoDetail app : apps) {
            last.add(new AYLastPackageInfo(0, app.getPackageName(), null, null, null));
        }
        AYApp.getInstance().chkBlackList(last, false);
        AYApp.getInstance().chkWhiteList(last, false);
        for (int i = 0; i < apps.size(); i++) {
            AppInfoDetail app = apps.get(i);
            if (skipSystem && app.isSystem()) {
                continue;
            }
            ArrayList<String> permissions = app.getPermissions();
            app.setRating((int) AYProgScoreCalculator.getAppScore(permissions.toArray(new String[0])));
            app.setSecondRating(last.get(i).isBlack() ? 0 : last.get(i).isWhite() ? 5 : -1);
        }
    }

    /**
     * The kind of the app, by AYProgScoreCalculator's rule: detected or black-listed is dangerous
     * (1), white-listed safe (3), unknown to the lists unidentified (0); otherwise the average of
     * both scores decides: 2 or less is a warning (2), or a mild one (5) when the permission score
     * is 3 or more, above 2 safe (3).
     */
    public static int getPackageType(AppInfoDetail app) {
        if (app.isDetected()) {
            return AYProgScoreCalculator.PACKAGE_TYPE_DANGEROUS;
        }
        switch (app.getSecondRating()) {
            case -1:
            case -2:
                return AYProgScoreCalculator.PACKAGE_TYPE_UNIDENTIFIED;
            case 0:
                return AYProgScoreCalculator.PACKAGE_TYPE_DANGEROUS;
            case 5:
                return AYProgScoreCalculator.PACKAGE_TYPE_SAFE;
            default:
                int average = (int) ((app.getRating() + app.getSecondRating()) / 2.0);
                if (average <= 2) {
                    return app.getRating() >= 3 ? AYProgScoreCalculator.PACKAGE_TYPE_WARNING_BUT_NOT
                            : AYProgScoreCalculator.PACKAGE_TYPE_WARNING;
                }
                return AYProgScoreCalculator.PACKAGE_TYPE_SAFE;
        }
    }

    /** The user's exception entry for the app's package, or null when there is none. */
    public static AYPackExPackage findExPackage(Context context, AppInfoDetail app) {
        for (AYPackExPackage item : new AYBigTableTable.convertor<AYPackExPackage>()
                .getData(AYBigTableDB.getInstance(context).getTable("AYPackExPackage").getData())) {
            if (item.getPackageName().equals(app.getPackageName())) {
                return item;
            }
        }
        return null;
    }

    public static boolean isDangerous(AppInfoDetail appInfo) {
        return appInfo != null && AppDangerChecker.isDangerous(AYApp.getApp(), appInfo.getPackageName());
    }

    /**
     * The app as it is installed now if it is dangerous; null when it is safe or no longer
     * installed.
     */
    public static AppInfoDetail findDangerousApp(Context context, AppInfoDetail appInfo) {
        if (!isDangerous(appInfo)) {
            return null;
        }
        try {
            context.getPackageManager().getPackageInfo(appInfo.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
        return appInfo;
    }
}
