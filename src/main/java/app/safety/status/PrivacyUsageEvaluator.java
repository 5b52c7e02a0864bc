/*
 * Base for per-app privacy checks: a subclass names the target package, and evaluation warns when
 * that app was used after a suppression window. reset opens that window by storing an expiry ten
 * minutes ahead, keyed by package name, in the PrivacyHistoryExist preferences. Each evaluation
 * reloads the expiry before comparing.
 */
package app.safety.status;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.common.collect.Range;

import java.util.concurrent.TimeUnit;

import app.database.AppInfoQueries;
import app.database.LocalInfo;
import board.BoardKey;
import board.PublicBoard;
import privacy.PrivacyPackage;
import safety.issue.CachedIssueEvaluator;
import safety.issue.IssueStatus;
import safety.issue.Resettable;

public abstract class PrivacyUsageEvaluator extends CachedIssueEvaluator implements Resettable {
  public long expiryTime;

  @Override
  public final IssueStatus doEvaluateStatus(Context context) {
    SharedPreferences sharedPreferences = context.getSharedPreferences("PrivacyHistoryExist", Context.MODE_PRIVATE);
    // The default of 0 means reset never ran, so any recorded use up to now counts.
    expiryTime = sharedPreferences.getLong(getTargetApp().getPrivacyPackageName(), 0);
    PrivacyPackage targetApp = getTargetApp();
    BoardKey boardKey = targetApp.getInformationId();
    String privacyPackageName = targetApp.getPrivacyPackageName();
    long currentTimeMillis = System.currentTimeMillis();

    boolean isOverload = false;

    // While now is still before the stored expiry, the check is suppressed and isOverload stays
    // false.
    if (expiryTime < currentTimeMillis) {
      // A value of -1 means the board holds no last-use time, so the local app-info record is
      // consulted instead.
      long lastUsingTime = PublicBoard.INSTANCE.read(boardKey, -1L);
      if (lastUsingTime == -1) {
        LocalInfo localInfo = AppInfoQueries.get(LocalInfo.class, privacyPackageName);
        lastUsingTime = localInfo == null ? LocalInfo.NOT_RECORDED : localInfo.lastUsingTime;
      }

      // Range.closed includes both ends. For example, a reset at t stores t+600000; evaluating at
      // t+900000 warns for a use at t+700000 but not for one at t+500000.
      isOverload = Range.closed(expiryTime, currentTimeMillis).contains(lastUsingTime);
    }

    // A warning also requires the target app to be launchable on this device.
    if (isOverload && targetApp.isLaunchAble(context)) {
      return IssueStatus.Warning;
    } else {
      return IssueStatus.Normal;
    }
  }

  @Override
  public void reset(Context context) {
    // Suppresses warnings for the next ten minutes, both here and in storage, so later evaluations
    // see the same window.
    expiryTime = System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(10);

    context
        .getSharedPreferences("PrivacyHistoryExist", Context.MODE_PRIVATE)
        .edit()
        .putLong(getTargetApp().getPrivacyPackageName(), expiryTime)
        .apply();
  }

  public abstract PrivacyPackage getTargetApp();
}
