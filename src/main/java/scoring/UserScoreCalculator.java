/*
 * Chooses a scorer chain for each app from its local flags and stored adware data, and returns one
 * grade. The app's own package gets MAX_POINT, blacklisted apps get the blacklist sum, whitelisted
 * apps get a clamped white-chain score, and other apps with adware data get a clamped combined
 * score. Every other case gets UNKNOWN_POINT.
 */
package scoring;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import app.database.AdwareScoreInfo;
import app.database.AppInfoQueries;
import app.database.LocalInfo;
import grade.AntivirusGrade;

public class UserScoreCalculator {
    public static int calculateUserScore(Context context, String packageName) {

        if (packageName.equals(context.getPackageName())) {
            return AntivirusGrade.MAX_POINT;
        }

        if (AppInfoQueries.isExistData(LocalInfo.class, packageName)) {
            LocalInfo localInfo = AppInfoQueries.get(LocalInfo.class, packageName);
            // Checked before isWhite, so an app flagged both ways is treated as blacklisted; this
            // result is not clamped.
            if (localInfo.isBlack) {
                return new BlackListScorer(new BaseScorer()).getScore(packageName);
            }

            if (localInfo.isWhite) {
                // The white total is UNKNOWN_POINT plus the whitelist value plus permission points
                // plus the larger of the two white bonuses. WhiteAndBlackScorer runs the
                // permission chain under both bonus scorers and keeps the larger result.
                int score = new WhiteAndBlackScorer(new WhiteAndBlackPermissionScorer(context, new WhiteListScorer(new BaseScorer()))).getScore(packageName);
                int maxPoint = AntivirusGrade.MAX_POINT;
                if (score > maxPoint) {
                    return maxPoint;
                }

                int minPoint = AntivirusGrade.MIN_POINT;
                if (score < minPoint) {
                    return minPoint;
                }

                return score;
            }

            if (AppInfoQueries.isExistData(AdwareScoreInfo.class, packageName)) {
                AdwareScoreInfo adwareScoreInfo = AppInfoQueries.get(AdwareScoreInfo.class, packageName);
                if (adwareScoreInfo.userPercent >= ScoreConfig.INSTANCE.getUserPercentScoreMinValue() || adwareScoreInfo.downloadCount >= ScoreConfig.INSTANCE.getDownloadScoreMinValue()) {
                    // Each rating starts from a fresh BaseScorer, so both ratings already include
                    // UNKNOWN_POINT.
                    int upPercentScore = (new UserPercentScorer(new BaseScorer())).getScore(packageName);
                    int downloadCountScore = (new DownloadScorer(new BaseScorer())).getScore(packageName);
                    int maxRatingScore = Math.max(upPercentScore, downloadCountScore);

                    long curTime = System.currentTimeMillis();
                    long releasePeriodDay = TimeUnit.DAYS.toMillis((long) ScoreConfig.INSTANCE.getReleaseDateCorrectionDays());
                    // Apps released at least releaseDateCorrectionDays ago whose better rating
                    // stays below the correction value are treated as unknown; newer apps skip
                    // this cut.
                    if (adwareScoreInfo.releaseDate <= curTime - releasePeriodDay && maxRatingScore < ScoreConfig.INSTANCE.getReleaseDateCorrectionScoreValue()) {
                        return AntivirusGrade.UNKNOWN_POINT;
                    }

                    int adwareScore;
                    // The stronger rating is joined with the other metric's bonus table plus
                    // permission points; on a tie, the download rating wins and the user-percent
                    // bonus is used.
                    if (upPercentScore > downloadCountScore) {
                        adwareScore = upPercentScore + new PermissionScorer(context, new AdditionalDownloadScorer(new BaseScorer())).getScore(packageName);
                    } else {
                        adwareScore = downloadCountScore + new PermissionScorer(context, new AdditionalUserPercentScorer(new BaseScorer())).getScore(packageName);
                    }

                    // The combined score is clamped to the range MIN_POINT to MAX_POINT.
                    if (adwareScore > AntivirusGrade.MAX_POINT) {
                        return AntivirusGrade.MAX_POINT;
                    }
                    if (adwareScore < AntivirusGrade.MIN_POINT) {
                        return AntivirusGrade.MIN_POINT;
                    }

                    return adwareScore;
                }
            }
        }

        return AntivirusGrade.UNKNOWN_POINT;
    }
}
