package app.action;

import com.dorvira.alyac.R;

import app.actions.AdSlot;
import app.actions.ItemProvider;
import app.actions.SuggestionItem;
import app.event2.NullEventHandler;
import app.home.ComponentHolder;

import java.util.function.Supplier;

/**
 * Keys of the background operations (scans, updates, cleaning, reports) that callers start with
 * {@code SenderItemType.X.getItem().startAction(event)}.
 */
public enum SenderItemType implements ItemProvider {
    AppDataImageScanFile(() -> new AppDataImageCleaner()),
    ApplicationDetailsSettings(() -> new AppDetailsSettingsAction()),
    BatteryOptimize(() -> new BatteryOptimizeAction()),
    BatterySystemSetting(() -> new ToggleSystemSettingAction()),
    CleanDefaultBrowserHistory(() -> new BrowserHistoryCleanAction()),
    CleanJunkFile(() -> new JunkFileCleanHandler()),
    CleanMessengerMediaFile(() -> new MessengerMediaCleaner()),
    FacebookMessengerMediaFolderSize(() -> new FacebookMessengerFolderSizeAction()),
    FacebookMessengerScanFile(() -> new FacebookMessengerScanAction()),
    FullScanJunkFile(() -> new JunkFileFullScanAction()),
    KakaoMediaFolderSize(() -> new KakaoMediaFolderItem()),
    KakaoScanFile(() -> new KakaoScanItem()),
    LicenseCheck(() -> new LicenseCheckAction()),
    LicenseExpiredCheck(() -> new LicenseExpiredCheckAction()),
    LineMediaFolderSize(() -> new LineMediaFolderSizeTask()),
    LineScanFile(() -> new LineScanCleaner()),
    MemoryCleaning(() -> new MemoryCleaner()),
    NotiSelvezaSendAnalysis(() -> new SelvezaAnalysisSender()),
    NotiSelvezaSendReport(() -> new SelvezaSendReportAction()),
    ProtectClipboard(() -> {
        ProtectClipboardAction action = new ProtectClipboardAction();
        action.setStringResource(ComponentHolder.Companion.getComponent().getContext().getString(R.string.dialog_clipboard_security_label));
        return action;
    }),
    RepackageCheck(() -> new RepackageCheckAction()),
    ScanDraleNo(() -> new DraleNoScanItem()),
    ScanVirus(() -> new VirusScanHandler()),
    ScanWithUpdateVirus(() -> new AntiVirusScanAction()),
    SelvezaSendAnalysis(() -> new SelvezaSendAnalysisAction()),
    SelvezaSendReport(() -> new SelvezaSendReportAction2()),
    SplashCheckGroup(() -> new SplashCheckGroupAction()),
    UpdateSecurityDatabase(() -> new SecurityDbUpdateItem()),
    VirusSendReport(() -> new VirusSendReportItem()),
    VirusWhiteBlack(() -> new WhiteBlackScanAction()),
    WeChatMediaFolderSize(() -> new WeChatMediaFolderSizeTask()),
    WeChatScanFile(() -> new WeChatScanAction()),
    WhatsAppMediaFolderSize(() -> new WhatsAppMediaFolderCleaner()),
    WhatsAppScanFile(() -> new WhatsAppScanCleaner()),
    WifiScan(() -> new WifiScanAction()),
    WifiToggle(() -> new WifiToggleAction());

    private final Supplier<SuggestionItem> factory;
    private SuggestionItem item;

    SenderItemType(Supplier<SuggestionItem> factory) {
        this.factory = factory;
    }

    /**
     * A new item each call; keys without an item class get a no-op item that reports this key.
     */
    @Override
    public SuggestionItem createItem() {
        return factory != null ? factory.get() : new NullEventHandler(this);
    }

    /**
     * The one item of this key, created on first use.
     */
    @Override
    public synchronized SuggestionItem getItem() {
        if (item == null) {
            item = createItem();
        }
        return item;
    }

    @Override
    public AdSlot getCategory() {
        return AdSlot.UserInterface;
    }
}
