/*
 * Each run performs one fixed action on the stored target and argument. The actions are reporting
 * a real-time antivirus detection from a download or package scan service, moving an ad pager,
 * opening a URL through an ad web view client, or loading ad data into an MRAID web view. Both
 * fields are cast inside each case, so building a kind with the wrong objects fails with
 * ClassCastException only when run. Kinds not listed do nothing.
 */
package app.surface.tasks;

import androidx.viewpager2.widget.ViewPager2;

import com.dorvira.alyac.R;
import com.dorvira.alyac.advertisement.v2.view.BaseCircularAdLayout;
import com.dorvira.alyac.user_interface.extentions.controller.anti_virus.DownloadItemScanService;
import com.dorvira.alyac.user_interface.extentions.controller.anti_virus.PackageItemScanService;
import com.mmc.man.data.AdData;

import ad.mraid2.AdWebViewClient;
import ad.mraid2.MraidWebView;

import app.notification3.PromotedIssueNotifier;
import app.scan3.EventType;
import app.feedback.DetectionReporter;
import app.toast.ToastUtils;

import antivirus.scan.AntiVirusOnAccessScanDetectedItem;

// Runs one of several deferred tasks, chosen by kind, on target with argument.
public final class MultiTaskRunnable implements Runnable {

    public final int kind;
    public final Object target;
    public final Object argument;

    public MultiTaskRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // The download scan path requests the overlay notification first, then records the
            // detection statistic, then shows the toast from the service's application context.
            case 12:
                String str = DownloadItemScanService.EXTRA_PATH;
                DownloadItemScanService downloadItemScanService = (DownloadItemScanService) this.target;
                PromotedIssueNotifier.INSTANCE.requestNotifyNotification(EventType.ANTIVIRUS_DETECTED_OVERLAY);
                DetectionReporter.INSTANCE.addDetectedActionStatisticsModel((AntiVirusOnAccessScanDetectedItem) this.argument, DetectionReporter.UserAction.REAL_TIME_DETECTED);
                ToastUtils.showToast(downloadItemScanService.getApplicationContext(), R.string.overlay_antivirus_detect_toast);
                return;
            // The package scan path runs the same three steps in reverse order, with the toast
            // first.
            case 13:
                String str2 = PackageItemScanService.EXTRA_PACKAGE_NAME;
                ToastUtils.showToast(((PackageItemScanService) this.target).getApplicationContext(), R.string.overlay_antivirus_detect_toast);
                DetectionReporter.INSTANCE.addDetectedActionStatisticsModel((AntiVirusOnAccessScanDetectedItem) this.argument, DetectionReporter.UserAction.REAL_TIME_DETECTED);
                PromotedIssueNotifier.INSTANCE.requestNotifyNotification(EventType.ANTIVIRUS_DETECTED_OVERLAY);
                return;
            case 19:
                // The pager jumps without smooth scrolling to the index equal to the count of ads
                // in use, so with three ads it lands on page 3.
                int i = BaseCircularAdLayout.DEFAULT_INDEX;
                ((ViewPager2) this.target).setCurrentItem(((BaseCircularAdLayout) this.argument).getUsingAdInfoList().size(), false);
                return;
            // The argument must be the URL string to open.
            case 21:
                ((AdWebViewClient) this.target).openUrl((String) this.argument);
                return;
            case 22:
                ((MraidWebView) this.target).loadContents((AdData) this.argument);
                return;
            default:
                // The other tasks of this kind need library internals that are not public.
                return;
        }
    }
}
