package app.prefs

import app.prefs.base.PrefBase
import app.repackage.check.RepackageStatus as ServerVerifyResult
import app.repackage.check.RepackageStatus as RepackageSeverity

/**
 * Preferences Mapping Class (d)
 */
object AppSettings : PrefBase() {
    override val name = "d"

    var autoUpdate               by booleanDelegator(true)
    var appStoreName             by stringDelegator("")
    var productUpdateVersion     by stringDelegator("") // 업데이트된 버전
    var productUpdateImprovements by stringDelegator("") // 개선 사항
    var promotedIssueByNotificationId   by stringDelegator("{}")
    var promotedIssueTestMode           by booleanDelegator(false) // test 용 여부
    var promotedIssueHistory            by stringDelegator()
    /**
     * -1L means no time has been saved yet. The timestamps that follow use the same default.
     */
    var lastZenbeToDBUpdateTime     by longDelegator(-1L)
    var lastMemoryCleanDBUpdateTime     by longDelegator(-1L)
    var lastFileCleanDBUpdateTime       by longDelegator(-1L)
    var lastAppManageMentRemoveWhiteListDBUpdateTime     by longDelegator(-1L)
    var lastAppLockerWhiteDBUpdateTime     by longDelegator(-1L)
    var configureXmlUpdadteTime         by longDelegator(-1L)
    var lastAppStaticSendTime           by longDelegator(-1L)

    // 수동 update 했던 시간
    var lastManualUpdateDBTime        by longDelegator(-1L)

    // Hashes of the installed scan pattern, black and white list DB files; empty until installed
    var patternDbHash                   by stringDelegator("")
    var blackDbHash                     by stringDelegator("")
    var whiteDbHash                     by stringDelegator("")
    var dbPopupInfo                     by stringDelegator("") // DB download URL of the update info

    var marketingNotice                 by booleanDelegator(true)  // 마케팅 수신 동의 여부
    var promotedIssueNotice             by booleanDelegator(true)  // 프로모션 알림 수신 동의 여부
    var noticeRegisterNotice            by booleanDelegator(true)
    var floatingAlarm                   by booleanDelegator(true)
    var shopBenefit                     by booleanDelegator(true)
    var showBatteryModeAppliedNoti      by booleanDelegator(true) // 배터리 모드 적용 알림 표시 여부

    var premiumMenuVisible              by booleanDelegator(false)

    var realTimeDownloadScan            by booleanDelegator(true)
    var savedCloseHomeRecommended       by stringDelegator("")
    var b2bLicenseEnable                by booleanDelegator(false)
    var existWidget                     by booleanDelegator(false)
    var messengerBlocked                by booleanDelegator(false)
    fun isMessengerBlocked(): Boolean = messengerBlocked

    /**
     * Stored as the enum's ordinal, so reordering or inserting ServerVerifyResult constants
     * changes what already saved values mean. Yet's ordinal is the default when nothing is saved.
     */
    var serverRepackageVerifyResult     by intDelegator(ServerVerifyResult.Yet.ordinal)

    /**
     * Also stored by ordinal, so keep the RepackageStatus constant order stable.
     */
    var lastRepackageVerifyResult       by intDelegator(RepackageSeverity.Yet.ordinal)

    var lastCheckUpdatedZenbeToDBTime     by longDelegator(-1L)

    // First install(Upgrade) process
    var lastAgreementTermOfServiceRevision    by intDelegator(INVALID_REVISION_CODE)
    var isFinishFirstProcess            by booleanDelegator(false)
    /**
     * Unlike the other timestamps this defaults to 0, not -1, so an unset check must compare
     * against 0.
     */
    var firstInstallTime                by longDelegator(0)
    var lastVersionCode                 by intDelegator(INVALID_VERSION_CODE)

    var isAppUpdate                     by booleanDelegator(false)
    /**
     * AppUpdateType is also saved by ordinal, and NOT_UPDATE's ordinal is the default, so its
     * constant order must stay fixed.
     */
    var appUpdateType                   by intDelegator(AppUpdateType.NOT_UPDATE.ordinal)

    var showVirusRangeDialogAtScan    by booleanDelegator(true)
    var alreadyShownVirusRangeBottomSheet    by booleanDelegator(false)

    /**
     * 서버를 통해 조회했던 라이선스 검증 결과에 대한 prefs
     */
    var lastLicenseVerifiedResultInServer    by stringDelegator("")
    /**
     * 로컬에 저장된 라이선스 검증 정보의 version prefs
     */
    var localLicenseVerifiedVersion by intDelegator(-1)
    var showSelvezaNotificationAccess by booleanDelegator(true)
    var informationNoticeConsent     by booleanDelegator(false)
    // 인포메이션 고지 관련
    var lastInformationNoticeConsentTime by longDelegator(-1)
    var lastInformationNoticeConsentCancelTime    by longDelegator(-1)

    var overlayPermissionDialogDoNotShowingAnymore     by booleanDelegator(false)

    var statisticsQuickMenuList     by stringDelegator("")

    // 전면광고 노출횟수를 저장
    var showFullAdCount       by intDelegator(0)
    // 보안탭 실행 시간을 저장
    var securityTabResumeTime       by longDelegator(-1L)

    // 광고 배너 클릭 시간을 저장
    var eventuCoupangAdsBannerClickTime by longDelegator(-1L)

    // RemoteConfig fetch interval (초), 디폴트 12시간
    var remoteConfigFetchIntervalSeconds by longDelegator(43200L)

    /**
     * Default for lastVersionCode until a version code has been saved.
     */
    const val INVALID_VERSION_CODE = -1
    /**
     * Default for lastAgreementTermOfServiceRevision until a revision has been saved.
     */
    const val INVALID_REVISION_CODE = -1
}
