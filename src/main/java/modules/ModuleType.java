package modules;

import app.task3.Initializable;
import app.installer.PackageChangeHandler;
import app.installer.InstallScanNotifier;
import app.installer.DownloadModule;
import app.fishing.init.FishingInitializer;
import app.analytics3.AppInitializer;
import applocker2.AppLockManager;
import app.notification.filter.NotificationFilterManager;
import app.ad.AdRewardFacade;
import push.fcm.FcmPushInitializer;
import app.zenlarex.QuaneViaAppManager;
import app.fishing3.DraleNoManager;
import notice.NoticeManager;
import bottomsheet.BottomSheetManager;
import app.imagecompare.ImageComparisonController;
import app.injection.ValreLixManager;
import jalrilix.VallaVikController;

/**
 * Each constant binds one Initializable singleton, and init() starts them in declaration order, so
 * moving a constant changes startup order.
 */
public enum ModuleType {
    PackageEvent(PackageChangeHandler.INSTANCE, true),                  /* 패키지 변화 감지 관련 클래스 */
    APKInstallerEvent(InstallScanNotifier.INSTANCE, true),         /* APKInstaller 이벤트  관련 클래스 */
    DownloadEvent(DownloadModule.INSTANCE, true),
    UiIssues(FishingInitializer.INSTANCE, true),             /* UI issue 관련 클래스 */
    Analytics(AppInitializer.INSTANCE, true),                            /* Analytics 관련 클래스 */
    AppLocker(AppLockManager.INSTANCE, true),                            /* AppLocker 관련 클래스 */
    NotificationEvent(NotificationFilterManager.INSTANCE, true),   /* Notification 관련 클래스 */
    Advertisement(AdRewardFacade.INSTANCE, true),                  /* Advertisement 관련 클래스 */
    Push(FcmPushInitializer.INSTANCE, true),                       /* Push 관련 클래스 */
    QuaneVia(QuaneViaAppManager.INSTANCE, true),                 /* Push Story 관련 클래스 */
    DraleNo(DraleNoManager.INSTANCE, true),                  /* Fishing App 관련 클래스 */
    Notice(NoticeManager.INSTANCE, true),                          /* 공지사항 관련 클래스 */
    BottomSheet(BottomSheetManager.INSTANCE, true),                /* Bottom Sheet 관련 클래스 */
    ImageComparison(ImageComparisonController.INSTANCE, true),        /* 이미지 비교 모듈 관련 클래스 */
    ValreLix(ValreLixManager.INSTANCE, true),                /* Memory Saver 관련 클래스 */
    VallaVik(VallaVikController.INSTANCE, true);           /* 사진 보안 관련 클래스 */

    private final Initializable mModuleInstance;
    private final boolean mIsEnable;

    /**
     * The manager is stored as given; a null one fails only when init() reaches that constant.
     */
    ModuleType(Initializable manager, boolean isEnable) {
        mModuleInstance = manager;
        mIsEnable = isEnable;
    }

    /**
     * values() follows declaration order, and constants with isEnable false are skipped. Nothing
     * guards against repeats, so a second call initializes every enabled module again.
     */
    public static void init() {
        ModuleType[] modules = values();
        for (ModuleType module : modules) {
            if (module.isEnable()) {
                module.initialize();
            }
        }
    }

    private void initialize() {
        mModuleInstance.initialize();
    }

    private boolean isEnable() {
        return mIsEnable;
    }

}
