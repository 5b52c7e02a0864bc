package pkgdata;

import android.content.Context;

import java.util.List;

import app.database.AppInfoQueries;
import app.database.LocalInfo;
import scoring.UserScoreCalculator;

/**
 * Keeps each package's user score in LocalInfo current; it runs after the other updaters, since
 * the score reads their data and the black and white flags.
 */
public class PackageRecordUpdater implements PackageUpdater
{
    public final Context context;

    public PackageRecordUpdater(final Context context) {
        this.context = context;
    }

    public final void refreshScore(final String packageName) {
        final LocalInfo localInfo = (LocalInfo)AppInfoQueries.getIfNotExistMake(LocalInfo.class, packageName);
        localInfo.userScore = UserScoreCalculator.calculateUserScore(this.context, packageName);
        localInfo.save();
    }

    @Override
    public void initPackage(final String packageName) {
        this.refreshScore(packageName);
    }

    @Override
    public void initPackageList(final List<String> list) {
        for (final String packageName : list) {
            this.initPackage(packageName);
        }
    }

    @Override
    public void updatePackage(final String packageName) {
        this.refreshScore(packageName);
    }

    @Override
    public void updatePackageList(final List<String> list) {
        for (final String packageName : list) {
            this.refreshScore(packageName);
        }
    }
}
