/*
 * Flags one app holding more than 10 MiB of junk and names it by its label. getText reads the
 * stored package name; if that package is recorded as uninstalled, it drops both stored keys, and
 * otherwise it looks up the app label. doEvaluateStatus reports Dangerous only when the size is
 * large enough and a label is found.
 */
package app.safety;

import android.content.Context;
import android.text.TextUtils;

import app.database.AppInfoQueries;
import app.database.PackageInfoModel;
import app.database.UninstalledApp;
import board.BoardKey;
import board.PublicBoard;
import safety.issue.CachedIssueEvaluator;
import safety.issue.IssueStatus;
import safety.issue.SizeIssue;
import safety.issue.TextProvider;

public final class LargeJunkFileInAppEvaluator extends CachedIssueEvaluator implements TextProvider, SizeIssue {
    @Override // safety.issue.CachedIssueEvaluator
    public final IssueStatus doEvaluateStatus(Context context) {
        // 10485760 is 10 MiB, so exactly 10 MiB is still Normal. getText runs only when the size
        // passes this test, and it may clear the stored keys as a side effect.
        if (getSize() <= 10485760L || TextUtils.isEmpty(getText(context))) {
            return IssueStatus.Normal;
        }
        return IssueStatus.Dangerous;
    }

    @Override // safety.issue.SizeIssue
    public long getSize() {
        return PublicBoard.INSTANCE.read(BoardKey.LargeJunkFileInAppSize, 0L).longValue();
    }

    @Override // safety.issue.TextProvider
    public String getText(Context context) {
        // An empty string is the read default, meaning no package was recorded.
        String read = PublicBoard.INSTANCE.read(BoardKey.LargeJunkFileInAppPackageName, "");
        if (TextUtils.isEmpty(read)) {
            return "";
        }
        // A package that has been uninstalled no longer has junk to report
        if (AppInfoQueries.isExistData(UninstalledApp.class, read)) {
            PublicBoard publicBoard = PublicBoard.INSTANCE;
            // Both keys are invalidated together so the stored size and package name stay
            // consistent for later reads.
            publicBoard.invalidate(BoardKey.LargeJunkFileInAppPackageName);
            publicBoard.invalidate(BoardKey.LargeJunkFileInAppSize);
            return "";
        }
        PackageInfoModel packageInfo2 = (PackageInfoModel) AppInfoQueries.get(PackageInfoModel.class, read);
        // A missing PackageInfoModel record or an empty label yields an empty string, which
        // doEvaluateStatus treats as Normal.
        String str = packageInfo2 == null ? null : packageInfo2.appLabel;
        return (str == null || TextUtils.isEmpty(str)) ? "" : str;
    }
}
