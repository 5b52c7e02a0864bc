/*
 * Builds a debug report of how an app's user score is computed, for one package. onBind starts
 * AppScoreDebugTask for the second text view and does not wait for it. It then fills the third
 * view with the last-using time. It writes the first view with stored score fields, the sha256,
 * matched permission groups and one scoring branch: black list, white list, or normal scoring
 * based on user percent and download scores. Black is checked before white. A missing LocalInfo or
 * AdwareScoreInfo, or both user percent and download count below their minimums, replaces the
 * whole report with a fixed "is not exist" message.
 */
package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders;

import android.content.Context;
import android.os.AsyncTask;

import app.welratia.AppScoreDebugTask;
import android.view.View;
import android.widget.TextView;

import app.database.InstalledAppInfo;
import app.database.AppInfoQueries;
import app.database.LocalInfo;
import app.database.AdwareScoreInfo;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util4.DateUtils2;
import app.util4.PermissionUtils;

import com.dorvira.alyac.R;

import scoring.AdditionalDownloadScorer;
import scoring.AdditionalUserPercentScorer;
import scoring.BlackListScorer;
import scoring.ScoreConfig;
import scoring.PermissionScorer;
import scoring.BaseScorer;
import scoring.DownloadScorer;
import scoring.UserPercentScorer;
import scoring.WhiteAndBlackScorer;
import scoring.WhiteAndBlackPermissionScorer;
import scoring.WhiteListScorer;

import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import app.welratia.HomeCardView;

import app.items.PackageNameItem;

import appinfo.LastRunDateFormatter;

import app.actions.SuggestionItem;
public class AppInformationUserScoreDebugCardViewBinder implements HomeCardView {

    /**
     * Three views: the main score report, the output of the async task, and the last-using time.
     */
    @BindView(R.id.text_view_user_score_debug_info) TextView mTextView;
    @BindView(R.id.text_view_user_score_debug_info2) TextView mTextView2;
    @BindView(R.id.text_view_user_score_debug_info3) TextView mTextView3;

    public View rootView;

    @Override
    public void initRootView(View rootView) {
        this.rootView = rootView;
        ButterKnife.bind(this, rootView);
    }

    @Override
    public void onBind(SuggestionItem cardItem) {
        Context context = rootView.getContext();

        String packageName = "";
        if (cardItem instanceof PackageNameItem) {
            packageName = ((PackageNameItem) cardItem).getCurrentPackageName();
        }

        // The task gets the view and writes into it on its own schedule; everything below runs
        // straight away on the calling thread.
        AsyncTask<Void, ?, ?> execute = new AppScoreDebugTask(mTextView2, packageName, context);

        execute.execute();

        // Only a package with a LocalInfo record gets a report; otherwise control falls through to
        // the fixed message at the end.
        if (AppInfoQueries.isExistData(LocalInfo.class, packageName)) {
            InstalledAppInfo selectedAppInfo = AppInfoQueries.getAppManageInfo(packageName);

            mTextView3.setText("LocalInfo - lastUsingTime : \n" + new LastRunDateFormatter().get(context, selectedAppInfo.lastUsingTime));
            // The same timestamp is shown twice: once through LastRunDateFormatter and once as a
            // raw date with am/pm and hour.
            mTextView3.append("\n(" + DateUtils2.getBestDateTimePatten(
                    selectedAppInfo.lastUsingTime, "yyyy.MM.dd aa hh:mm") + ")");

            StringBuilder scoreInfo = new StringBuilder("calculated userScore : ").append(selectedAppInfo.userScore)
                    .append("\n")
                    .append("downloadCount : ").append(selectedAppInfo.downloadCount)
                    .append("\n")
                    .append("userPercent : ").append(selectedAppInfo.userPercent)
                    .append("\n")
                    .append("isBlack : ").append(selectedAppInfo.isBlack)
                    .append("\n")
                    .append("isWhite : ").append(selectedAppInfo.isWhite)
                    .append("\n");

            // The sha256 is read from the LocalInfo record keyed by the app info's own package
            // name; without one, the line reads "sha256 : empty".
            if (AppInfoQueries.isExistData(LocalInfo.class, selectedAppInfo.packageName)) {
                String sha256 = AppInfoQueries.<LocalInfo>get(LocalInfo.class, selectedAppInfo.packageName).sha256;

                scoreInfo.append("sha256 : ").append(sha256);
            } else {
                scoreInfo.append("sha256 : empty");
            }

            // Counts matching pairs, not groups: a group name that contains two entries of the
            // score list adds 2 and prints two lines.
            int permissionCount = 0;
            scoreInfo.append("\n")
                    .append("- permissionList -")
                    .append("\n");
            Set<String> permissionGroupNames = PermissionUtils.getPermissionGroupNames(context, packageName);
            List<String> permissionScoreList = ScoreConfig.INSTANCE.getPermissionScoreGroupList();
            for (String permissionGroupName : permissionGroupNames) {
                for (String permission : permissionScoreList) {
                    // Matching is a substring test on the group name, not an equality test.
                    if (permissionGroupName.contains(permission)) {
                        permissionCount++;

                        scoreInfo.append("permission : " + permission)
                                .append("\n");
                    }
                }
            }

            scoreInfo.append("permissionCount : " + permissionCount)
                    .append("\n");

            // Black is tested before white, so an app flagged as both shows only the black-list
            // score.
            if (selectedAppInfo.isBlack) {
                scoreInfo.append("- isBlackListScore -")
                        .append("\n")
                        .append("isBlack : ").append(new BlackListScorer(new BaseScorer()).getScore(packageName));

                mTextView.setText(scoreInfo.toString());
                return;
            } else if (selectedAppInfo.isWhite) {
                // The white path computes and prints three scores and then stops, skipping the
                // normal scoring below.
                int isWhiteScore = new WhiteListScorer(new BaseScorer()).getScore(packageName);

                int whiteAndBlackPermissionScore = new WhiteAndBlackPermissionScorer(context, new BaseScorer()).getScore(packageName);
                int whiteAndBlackAdditionalScore = new WhiteAndBlackScorer(new BaseScorer()).getScore(packageName);
                scoreInfo.append("- isWhiteWhiteListScore -")
                        .append("\n")
                        .append("isWhite : ").append(isWhiteScore)
                        .append("\n")
                        .append("WhiteAndBlackPermissionScore : ").append(whiteAndBlackPermissionScore)
                        .append("\n")
                        .append("WhiteAndBlackAdditionalScore : ").append(whiteAndBlackAdditionalScore);

                mTextView.setText(scoreInfo.toString());

                return;
            }

            scoreInfo.append("- isNormalScore -")
                    .append("\n");

            // Without an AdwareScoreInfo row, the report built so far is thrown away and replaced
            // by the fixed message.
            if (!AppInfoQueries.isExistData(AdwareScoreInfo.class, packageName)) {
                mTextView.setText("is not exist app management info");
                return;
            }

            AdwareScoreInfo appScoreInfoEntity = AppInfoQueries.get(AdwareScoreInfo.class, packageName);

            // The message is shown only when both values are under their minimums; if either one
            // reaches its minimum, for example the download count does, scoring continues.
            if (appScoreInfoEntity.userPercent < ScoreConfig.INSTANCE.getUserPercentScoreMinValue()
                    && appScoreInfoEntity.downloadCount < ScoreConfig.INSTANCE.getDownloadScoreMinValue()) {

                mTextView.setText("is not exist app management info");
                return;
            }


            int userPercentScore = new UserPercentScorer(new BaseScorer()).getScore(packageName);
            int userDownloadScore = new DownloadScorer(new BaseScorer()).getScore(packageName);

            // The larger of the two scores is used only in the release-date check below.
            int maxScore = Math.max(userPercentScore, userDownloadScore);

            scoreInfo.append("userPercentScore : ")
                    .append(userPercentScore)
                    .append("\n")
                    .append("userDownloadScore : ")
                    .append(userDownloadScore)
                    .append("\n");

            // The app qualifies when its release date is at least the configured number of days in
            // the past and maxScore is below the correction value; the report then ends with the
            // release date.
            if (appScoreInfoEntity.releaseDate <= System.currentTimeMillis() - TimeUnit.DAYS.toMillis(ScoreConfig.INSTANCE.getReleaseDateCorrectionDays())
                    && maxScore < ScoreConfig.INSTANCE.getReleaseDateCorrectionScoreValue()) {
                scoreInfo.append("- isNewReleaseAppScore -")
                        .append("\n")
                        .append("releaseDate : ").append(appScoreInfoEntity.releaseDate)
                        .append("\n");

                mTextView.setText(scoreInfo.toString());
                return;
            }

            // A tie goes to the else branch, so equal scores are reported with
            // AdditionalUserPercentScorer; the if branch stores AdditionalDownloadScorer's result
            // in additionalUserPercentScore and prints it as AdditionalDownloadScore.
            if (userPercentScore > userDownloadScore) {
                int permissionScore = new PermissionScorer(context, new BaseScorer()).getScore(packageName);
                int additionalUserPercentScore = new AdditionalDownloadScorer(new BaseScorer()).getScore(packageName);

                scoreInfo.append("- userPercentScore > userDownloadScore -")
                        .append("\n")
                        .append("PermissionScore : ").append(permissionScore)
                        .append("\n")
                        .append("AdditionalDownloadScore : ").append(additionalUserPercentScore);

            } else {
                // 보블률+가산점 + 퍼미션 점수
                int permissionScore = new PermissionScorer(context, new BaseScorer()).getScore(packageName);
                int additionalUserPercentScore = new AdditionalUserPercentScorer(new BaseScorer()).getScore(packageName);

                scoreInfo.append("- userPercentScore < userDownloadScore -")
                        .append("\n")
                        .append("PermissionScore : ").append(permissionScore)
                        .append("\n")
                        .append("AdditionalUserPercentScore : ").append(additionalUserPercentScore);
            }

            // This is the only path that shows the full normal-scoring report.
            mTextView.setText(scoreInfo.toString());
            return;
        }

        // Reached only when the package has no LocalInfo record.
        mTextView.setText("is not exist app management info");
    }
}
