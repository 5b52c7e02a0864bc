/*
 * A home card that shows scoring debug details for one package across three text views. onBind
 * starts a background task that fills the second view and writes the stored last-use time into the
 * third. It then builds a report for the first view from the stored installed-app record, matched
 * permission groups and the output of several scorers. The report follows one path: blacklisted
 * apps, then whitelisted apps, then normal apps split by release date and by which of the
 * user-percent and download scores is higher, and each branch sets the first view and returns.
 * initRootView must run before onBind, since onBind reads rootView and all three text views.
 */
package app.welratia;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import com.dorvira.alyac.R;

import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import app.database.AdwareScoreInfo;
import app.database.AppInfoQueries;
import app.database.InstalledAppInfo;
import app.database.LocalInfo;
import app.items.PackageNameItem;
import app.actions.SuggestionItem;
import app.util4.DateUtils2;
import app.util4.PermissionUtils;
import appinfo.LastRunDateFormatter;
import scoring.AdditionalDownloadScorer;
import scoring.AdditionalUserPercentScorer;
import scoring.BaseScorer;
import scoring.BlackListScorer;
import scoring.DownloadScorer;
import scoring.PermissionScorer;
import scoring.ScoreConfig;
import scoring.UserPercentScorer;
import scoring.WhiteAndBlackPermissionScorer;
import scoring.WhiteAndBlackScorer;
import scoring.WhiteListScorer;

public class AppScoreDebugView implements HomeCardView {
    /**
     * Receives the score report; debugInfoText2 is written by AppScoreDebugTask and debugInfoText3
     * holds the last-use time.
     */
    public TextView debugInfoText1;
    public TextView debugInfoText2;

    public TextView debugInfoText3;


    /**
     * Kept so onBind can get a Context for formatting, permission lookups and the permission
     * scorer.
     */
    public View rootView;

    @Override
    public void initRootView(View rootView) {
        this.rootView = rootView;

        debugInfoText1 = ((TextView) rootView.findViewById(R.id.text_view_user_score_debug_info));
        debugInfoText2 = ((TextView) rootView.findViewById(R.id.text_view_user_score_debug_info2));
        debugInfoText3 = ((TextView) rootView.findViewById(R.id.text_view_user_score_debug_info3));
    }

    @Override
    public void onBind(SuggestionItem item) {

        Context context = rootView.getContext();
        String packageName = "";
        int permissionCount = 0;

        // For any other item type packageName keeps its initial value, and every lookup below runs
        // with it unchanged.
        if (item instanceof PackageNameItem) {
            packageName = ((PackageNameItem) item).getCurrentPackageName();
        }

        // Background task for the bound package
        AsyncTask task = new AppScoreDebugTask(debugInfoText2, packageName, context);
        // The task runs apart from the rest of this method and writes only debugInfoText2, so its
        // result may appear before or after the report.
        task.execute();


        StringBuilder stringBuilder = new StringBuilder();
        // The report is built only when this check passes; otherwise control falls to the final
        // message at the end of the method.
        if(AppInfoQueries.isExistData(LocalInfo.class, packageName)) {
            InstalledAppInfo installedAppInfo = AppInfoQueries.getAppManageInfo(packageName);
            debugInfoText3.setText("LocalInfo - lastUsingTime : \n" + new LastRunDateFormatter().get(context, installedAppInfo.lastUsingTime));
            debugInfoText3.append("\n(" + DateUtils2.getBestDateTimePatten(installedAppInfo.lastUsingTime, "yyyy.MM.dd aa hh:mm") + ")");


            stringBuilder.append("calculated userScore : " + installedAppInfo.userScore);
            stringBuilder.append("\ndownloadCount : " + installedAppInfo.downloadCount);
            stringBuilder.append("\nuserPercent : " + installedAppInfo.userPercent);
            stringBuilder.append("\nisBlack : " + installedAppInfo.isBlack);
            stringBuilder.append("\nisWhite : " + installedAppInfo.isWhite);

            stringBuilder.append("\n");

            // Checks again using the record's own package name; when no LocalInfo is found the
            // line reads "sha256 : empty".
            if(AppInfoQueries.isExistData(LocalInfo.class, installedAppInfo.packageName)) {
                LocalInfo localInfo = (LocalInfo) AppInfoQueries.get(LocalInfo.class, installedAppInfo.packageName);
                stringBuilder.append("sha256 : " + localInfo.sha256);
            } else {
                stringBuilder.append("sha256 : empty");
            }

            stringBuilder.append("\n- permissionList -\n");
            Set<String> permissionGroupList = PermissionUtils.getPermissionGroupNames(context, packageName);
            List<String> permissionScoreGroupList = ScoreConfig.INSTANCE.getPermissionScoreGroupList();
            // Each permission group is tested against every configured tag by substring, so one
            // group containing two tags adds two to permissionCount; the count is of matches, not
            // of groups.
            for (String permissionGroup : permissionGroupList) {
                for (String tag : permissionScoreGroupList) {
                    if(permissionGroup.contains(tag)) {
                        permissionCount++;
                        stringBuilder.append("permission : " + tag);
                        stringBuilder.append("\n");
                    }
                }
            }

            stringBuilder.append("permissionCount : " + permissionCount);
            stringBuilder.append("\n");


            // Blacklisting is checked first, so a record flagged both black and white shows only
            // the blacklist score.
            if (installedAppInfo.isBlack) {
                stringBuilder.append("- isBlackListScore -\nisBlack : " + new BlackListScorer(new BaseScorer()).getScore(packageName));
                debugInfoText1.setText(stringBuilder.toString());
                return;
            }

            if (installedAppInfo.isWhite) {
                stringBuilder
                        .append("- isWhiteWhiteListScore -\nisWhite : " + new WhiteListScorer(new BaseScorer()).getScore(packageName))
                        .append("\nWhiteAndBlackPermissionScore : " + new WhiteAndBlackPermissionScorer(context, new BaseScorer()).getScore(packageName))
                        .append("\nWhiteAndBlackAdditionalScore : " + new WhiteAndBlackScorer(new BaseScorer()).getScore(packageName));
                debugInfoText1.setText(stringBuilder.toString());
                return;
            }

            stringBuilder.append("- isNormalScore -\n");
            // Normal scoring needs an AdwareScoreInfo record; without one, execution reaches the
            // final message, which replaces everything appended so far.
            if (AppInfoQueries.isExistData(AdwareScoreInfo.class, packageName)) {
                AdwareScoreInfo scoreInfo = (AdwareScoreInfo) AppInfoQueries.get(AdwareScoreInfo.class, packageName);

                // When both values are below their configured minimums, the whole report is
                // replaced by the no-info message.
                if(scoreInfo.userPercent < ScoreConfig.INSTANCE.getUserPercentScoreMinValue()
                        && scoreInfo.downloadCount < ScoreConfig.INSTANCE.getDownloadScoreMinValue()) {
                    debugInfoText1.setText("is not exist app management info");
                    return;
                }

                int userPercentScore = new UserPercentScorer(new BaseScorer()).getScore(packageName);
                int userDownloadScore = new DownloadScorer(new BaseScorer()).getScore(packageName);

                // The larger of the two scores is used only for the release-date check below.
                int userIntegratedScore = Math.max(userPercentScore, userDownloadScore);

                stringBuilder.append("userPercentScore : " + userPercentScore);
                stringBuilder.append("\nuserDownloadScore : " + userDownloadScore);
                stringBuilder.append("\n");

                // True when releaseDate is at least the configured number of days in the past;
                // with 7 days, a release 10 days ago gives true and one 3 days ago gives false.
                boolean isNewReleaseApp = scoreInfo.releaseDate <= System.currentTimeMillis() - TimeUnit.DAYS.toMillis(ScoreConfig.INSTANCE.getReleaseDateCorrectionDays());
                if (isNewReleaseApp) {
                    // When the flag is set and the larger score is below the configured correction
                    // value, the report ends with the release date and no permission scores.
                    if (userIntegratedScore < ScoreConfig.INSTANCE.getReleaseDateCorrectionScoreValue()) {
                        stringBuilder.append("- isNewReleaseAppScore -\nreleaseDate : " + scoreInfo.releaseDate).append("\n");
                        debugInfoText1.setText(stringBuilder.toString());
                        return;
                    }
                }

                // Only a strictly higher user-percent score takes this branch; equal scores go to
                // the download branch below.
                if (userPercentScore > userDownloadScore) {
                    stringBuilder.append("- userPercentScore > userDownloadScore -\n");
                    stringBuilder.append("PermissionScore : " + new PermissionScorer(this.rootView.getContext(), new BaseScorer()).getScore(packageName));
                    stringBuilder.append("\nAdditionalDownloadScore : " + new AdditionalDownloadScorer(new BaseScorer()).getScore(packageName));
                    debugInfoText1.setText(stringBuilder.toString());
                    return;
                }

                // Reached when the download score is greater than or equal to the user-percent
                // score.
                stringBuilder.append("- userPercentScore < userDownloadScore -\n");
                stringBuilder.append("PermissionScore : " + new PermissionScorer(this.rootView.getContext(), new BaseScorer()).getScore(packageName));
                stringBuilder.append("\nAdditionalUserPercentScore : " + new AdditionalUserPercentScorer(new BaseScorer()).getScore(packageName));
                debugInfoText1.setText(stringBuilder.toString());
                return;
            }
        }
        // Reached when the first existence check fails or when the normal path finds no
        // AdwareScoreInfo.
        debugInfoText1.setText("is not exist app management info");
    }

    
}
