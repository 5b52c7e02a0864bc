/*
 * Handles the three test buttons of the promoted-notification screen, chosen by type. Type 0 runs
 * the promoted-issue check once and shows a toast. Type 1 runs the count check a hundred times and
 * refreshes the counters. Any other type resets every promoted issue's thresholds to their
 * defaults, redraws the list and shows a toast. Type 0 and the reset need a Context and do nothing
 * while the fragment has none.
 */
package app.debug;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import java.util.Iterator;

import app.notification3.PromotedIssueNotifier;
import safety.issue.CountThresholdSetting;
import safety.issue.DayThresholdSetting;
import safety.issue.IssueEvaluator;
import safety.issue.Issue;
import safety.issue.PercentThresholdSetting;

public final class SettingsClickListener implements View.OnClickListener {
    public final int type;
    public final PromotedNotificationFragment fragment;

    public SettingsClickListener(PromotedNotificationFragment promotedNotificationFragment, int i) {
        this.type = i;
        this.fragment = promotedNotificationFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        PromotedNotificationFragment promotedNotificationFragment = this.fragment;
        switch (i) {
            case 0:
                int i2 = PromotedNotificationFragment.COLOR_RED;
                Context context = promotedNotificationFragment.getContext();
                // getContext returns null when the fragment is detached, and then both the check
                // and the toast are skipped.
                if (context != null) {
                    PromotedIssueNotifier.INSTANCE.testNewNotificationIssueCheck(context);
                    Toast.makeText(context, "추천 알림 로직을 실행했습니다.", Toast.LENGTH_SHORT).show();
                    break;
                }
                break;
            case 1:
                int i3 = PromotedNotificationFragment.COLOR_RED;
                int i4 = 0;
                // This branch needs no Context, and refreshCounts runs once after all 100 calls,
                // so the screen shows the final counts.
                while (i4 < 100) {
                    promotedNotificationFragment.getClass();
                    PromotedIssueNotifier.INSTANCE.testNewNotificationCountCheck();
                    i4++;
                }
                promotedNotificationFragment.refreshCounts();
                break;
            default:
                int i5 = PromotedNotificationFragment.COLOR_RED;
                Context context2 = promotedNotificationFragment.getContext();
                if (context2 != null) {
                    Iterator it = PromotedNotificationFragment.collectPromotedIssues().iterator();
                    while (it.hasNext()) {
                        // An evaluator may implement more than one of the three setting
                        // interfaces. Each check is separate, so every matching threshold is
                        // reset, and an evaluator that implements none is left as it is.
                        IssueEvaluator evaluator = ((Issue) it.next()).getEvaluator();
                        if (evaluator instanceof CountThresholdSetting) {
                            CountThresholdSetting countThresholdSetting = (CountThresholdSetting) evaluator;
                            countThresholdSetting.setCountThreshold(countThresholdSetting.getDefaultCountThreshold());
                        }
                        if (evaluator instanceof PercentThresholdSetting) {
                            PercentThresholdSetting percentThresholdSetting = (PercentThresholdSetting) evaluator;
                            percentThresholdSetting.setPercentThreshold(percentThresholdSetting.getDefaultPercentThreshold());
                        }
                        if (evaluator instanceof DayThresholdSetting) {
                            DayThresholdSetting dayThresholdSetting = (DayThresholdSetting) evaluator;
                            dayThresholdSetting.setDayThreshold(dayThresholdSetting.getDefaultDayThreshold());
                        }
                    }
                    // The list is redrawn only after the loop, so every issue shows its reset
                    // threshold.
                    promotedNotificationFragment.populatePromotedIssues(promotedNotificationFragment.rootView2);
                    Toast.makeText(context2, "임계값을 모두 초기화했습니다.", Toast.LENGTH_SHORT).show();
                    break;
                }
                break;
        }
    }
}
