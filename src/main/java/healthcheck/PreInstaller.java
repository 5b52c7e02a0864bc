package healthcheck;

import android.app.Application;
import android.content.Context;

import com.dorvira.alyac.R;

import safety.issue.Issue;
import safety.issue.IssueEvaluator;
import safety.issue.IssueCategory;
import safety.issue.IssueStatus;
import safety.issue.SwitchIssueEvaluator;

/**
 * Device issues (Wi-Fi, battery, messenger media, privacy, installer), each with its evaluator.
 */
public enum PreInstaller implements Issue {
    WifiRequireGps(IssueCategory.WiFi, new SwitchIssueEvaluator(26)),
    WifiOff(IssueCategory.WiFi, new SwitchIssueEvaluator(25)),
    WifiNotConnected(IssueCategory.WiFi, new WifiConnectedCheck()),
    ProtectedGoodWifiConnected(IssueCategory.WiFi, new WifiProtectedStrongCheck()),
    LowSecurityWifiConnected(IssueCategory.WiFi, new WifiSecurityLevelCheck()),
    ProtectedBadWifiConnected(IssueCategory.WiFi, new WifiProtectedWeakCheck()),
    WifiScanResultEmpty(IssueCategory.WiFi, new SwitchIssueEvaluator(27)),
    WifiNotRecommendedConnected(IssueCategory.WiFi, new SwitchIssueEvaluator(24)),
    BatteryTemperatureIsTooHigh(IssueCategory.Battery, new BatteryTemperatureCheck()),
    NotEnoughBattery(IssueCategory.Battery, new LowBatteryCheck()),
    TooMuchBatteryConsumingApps(IssueCategory.Battery, new BatteryUsageCheck()),
    NotExistMessenger(IssueCategory.Messenger, new SwitchIssueEvaluator(9)),
    TooManyMessengerMediaSize(IssueCategory.Messenger, new SwitchIssueEvaluator(22)),
    TooManyFacebookMessengerMediaSize(IssueCategory.Messenger, new FacebookMessengerCheck()),
    TooManyKakaoTalkMediaSize(IssueCategory.Messenger, new KakaoTalkCheck()),
    TooManyLineMediaSize(IssueCategory.Messenger, new LineAppCheck()),
    TooManyWeChatMediaSize(IssueCategory.Messenger, new WeChatCheck()),
    TooManyWhatsAppMediaSize(IssueCategory.Messenger, new WhatsAppCheck()),
    DefaultBrowserHistoryExist(IssueCategory.PrivacyManualClean, new BrowserBookmarksCheck()),
    ClipboardHistoryExist(IssueCategory.PrivacyManualClean, new ClipboardCheck()),
    InstalledAppCount(IssueCategory.AppManagement, new InstalledAppsCheck()),
    PreInstallerDisabled(IssueCategory.AntiVirus, new SwitchIssueEvaluator(16));

    private Context mContext;
    private IssueCategory mCategory;
    private IssueEvaluator mEvaluator;

    PreInstaller(IssueCategory category, IssueEvaluator evaluator) {
        mEvaluator = evaluator;
        mCategory = category;
    }

    @Override
    public IssueCategory getCategory() {
        return mCategory;
    }

    @Override
    public IssueEvaluator getEvaluator() {
        return mEvaluator;
    }

    @Override
    public IssueStatus getStatus() {
        return mEvaluator.evaluateStatus(mContext);
    }

    @Override
    public void setAppContext(Application context) {
        mContext = context.getApplicationContext();
        // The clipboard check counts the text that the clipboard clean writes as clean.
        if (mEvaluator instanceof ThresholdSetter) {
            ((ThresholdSetter) mEvaluator).setThreshold(mContext.getString(R.string.dialog_clipboard_security_label));
        }
    }
}
