package app.dialog3;

/**
 * Each constant carries a fixed numeric id grouped by feature range. All ids are distinct but not
 * sorted: REPACKAGE at 30100 is declared between 30009 and 30012, so declaration order does not
 * follow id order. Values also overlap with BottomSheetType, where both enums use 1101, so an id
 * alone does not say which enum it belongs to.
 */
public enum DialogType {

    /**
     * 0 belongs only to UNKNOWN; no other constant uses it.
     */
    UNKNOWN(0),

    // '삭제' or '취소' 버튼만 나오는 기본 다이얼로그
    COMMON_REMOVE_OR_CANCEL(900),

    PROGRESSING_WARNING(901),

    // Antivirus (1000~1100)
    ANTIVIRUS_SCAN_RESERVATION(1002),

    // 바이러스 DB 최신화
    ANTIVIRUS_UPDATE_DB(1003),

    // 위험앱 감지
    ANTIVIRUS_DANGER_APP(1004),

    // 바이러스 검사 리포트 전송 다이얼로그
    ANTIVIRUS_SEND_REPORT(1008),


    // Kitkat SD카드 다이얼로그
    ANTIVIRUS_KITKAT_SDCARD(1009),

    // SD카드 권한 부여 다이얼로그
    ANTIVIRUS_GRANT_SDCARD(1010),

    // 바이러스 검사 결과 fail 리스트 확인 다이얼로그
    ANTIVIRUS_FAIL_ITEM_LIST(1011),

    // 검사 범위 설정을 하기 위한 다이얼로그
    ANTIVIRUS_SCAN_RANGE_OPTION(1012),

    // 검사 범위 설정을 하기 위한 다이얼로그
    ANTIVIRUS_SCAN_FIRST_RANGE_OPTION(1013),

    // 위험 다운로드 앱 감지
    ANTIVIRUS_DANGER_DOWNLOAD(1014),

    //FileCleanr (1100~1200)
    // 클립보드 확인
    FILE_CLEANER_CLIPBOARD(1101),

    // App 삭제 기록 제거 다이얼로그
    FILE_CLEANER_APP_LEFT_DIR(1105),

    // 기본 브라우저 기록 삭제
    FILE_CLEANER_DEFAULT_BROWSER_HISTORY(1106),

    // Battery (1300 ~ 1400)
    BATTERY_MODE_GUIDE(1301),

    // 배터리 충전모드 설정 다이얼로그
    BATTERY_CHARGING_MODE_SETTING(1302),

    // 배터리 세이빙 모드 변경 다이얼로그
    BATTERY_SAVING_MODE_SETTING(1303),

    // 배터리 슬립모드 세팅 다이얼로그
    BATTERY_SLEEP_MODE_SETTING(1304),

    /**
     * Battery ids jump from 1304 to 1308; no constant uses the ids in between.
     */
    BATTERY_MODE_REQUIRE_PERMISSION(1308),

    // 통화차단 스팸 종류 선택 다이얼로그
    SPAM_SELECT_SPAM_TYPE(1401),

    // 차단 해지 요청 다이얼로그
    SPAM_RELEASE_BLACKLIST(1403),

    //Wi-Fi
    /**
     * SSID 선택 다이얼로그
     */
    WIFI_CONNECTION(1501),
    WIFI_DETAIL(1502),
    WIFI_FAVORITE_MANAGE(1503),
    WIFI_CONNECTION_ENABLE(1504),

    //문자 차단
    SMISING_WARNING(1602),
    SMISING_SEND_REPORT(1603),
    // 알림 차단
    SMISING_NOTI_WARNING(1604),
    NOTI_SMISING_SEND_REPORT(1605),
    SELVEZA_WHITE_LIST(1606),

    /*
     * MessengerCleaner  1700~1800
     */
    MESSENGER_KAKAO_DELETE(1701),// 카카오톡
    MESSENGER_LINE_DELETE(1702),// 라인
    MESSENGER_WHATS_APP_DELETE(1703),// 왓츠앱
    MESSENGER_FACEBOOK_DELETE(1704),// 페이스북
    MESSENGER_WECHAT_DELETE(1705),// 위쳇

    /*
     * 화이트리스트 삭제 다이얼로그
     */
    APP_WHITE_LIST_DELETE_ALERT(1801),

    /*
     * Memory cleaner: the actions of one running app (ProcessCleanerCustomDialog)
     */
    MEMORY_CLEANER_USING_APP_INFO(1201),

    /*
     * 1900~2000 AppLocker
     */

    APP_LOCKER_RESET_QUESTION_SETTING_CONFIRM_DIALOG(1901),
    APP_LOCKER_RESET_QUESTION_CONFIRM_ERROR_DIALOG(1902),
    /**
     * 1903 is unused; the app locker ids skip from 1902 to 1904.
     */
    APP_LOCKER_RESET_QUESTION_EMPTY_DIALOG(1904),
    APP_LOCKER_RESET_COMPLETE_DIALOG(1905),
    APP_LOCKER_ENABLE_DIALOG(1906),

    /*
     * 4000~4099 Safe Image Stroage
     */
    // 이미지 비교 검사 전 확인 다이얼로그
    IMAGE_COMPARISON_INQUIRE_DIALOG(4001),
    // 이미지 비교 검사 다이얼로그
    IMAGE_COMPARISON_SCAN_DIALOG(4002),

    /**
     * 5000~5099 Tutorial
     */
    // Tutorial
    TUTORIAL_DIALOG(5001),

    /**
     * 6000~6099 Capture
     */
    // 캡쳐 유도 다이얼로그
    CAPTURE_INDUCE_DIALOG(6001),
    /**
     * 7000~7099 Fishing
     */
    // 앱 공유
    FISHING_APP_SHARE(7001),

    /*
     * 8000~8099 Memory Saver
     */
    // 안내
    MEMORY_SAVER_GUIDE(8001),
    // 전체 선택 안내
    MEMORY_SAVER_SELECT_ALL_GUIDE(8002),

    /*
     * 30000 - CommonDialog
     */

    // 커스텀 메세지 다이얼로그(타이틀 o , 버튼 2개)
    CUSTOM_MESSAGE_DIALOG(30000),

    // 커스텀 메세지 다이얼로그(타이틀 x , 버튼 2개)
    CUSTOM_NOTITLE_MESSAGE_DIALOG(30001),

    // TAB 옵션변경 다이얼로그
    TAB_MODIFY_DIALOG(30002),

    // 서비스 이용 동의서 다이얼로그(서비스이용 동의서, 약관)
    CUSTOM_AGREEMENT_DIALOG(30003),

    // 앱 업데이트 알림 다이얼로그
    APP_UPDATE_ALARM_DIALOG(30005),

    // 타이틀 없이 텍스트만 있는 다이얼로그
    MESSAGE_DIALOG_WITHOUT_TITLE(30006),

    // 공유할 앱 선택 다이얼로그
    SELECT_SHARE_APP(30007),

    // 권한 허용 메세지 다이얼로그
    PERMISSION_MESSAGE_DIALOG(30009),

    //< 리패키지 다이얼로그
    REPACKAGE(30100),

    // 디바이스 관리자 권한 받기 다이얼로그
    DEVICE_ADMIN_ENABLE_DIALOG(30012),

    // 드로어메뉴 추천팝업
    DRAWER_RECOMMENDATION_DIALOG(30014),

    // 설정 앱 평가 다이얼로그
    APP_EVALUATION_DIALOG(30015),

    // 퀵패널에서 라이트 버전으로 이동하기 위한 다이얼로그
    QUICK_BAR_EDIT_RECOMMEND_BY_LIGHT(30016),

    // oreo 바로가기 권한 알림 다이얼로그
    OREO_SHORTCUT_NOTIFICATION_GUIDE_DIALOG(30017),

    // 설정 정보 수집 안내
    INFORMATION_NOTI_CONSENT(30020),
    // 설정 정보 수집 안내 확인
    INFORMATION_NOTI_CONSENT_CONFIRM(30021),

    // 앱 다른앱 위에 그리기 권한 안내 다이얼로그
    OVERLAY_PERMISSION_DIALOG(31000),
    // 화면 캡쳐 및 다른앱 위에 그리기 권한 안내 다이얼로그
    CAPTURE_OVERLAY_PERMISSION_DIALOG(31001),
    // 배터리 최적화 무시 다이얼로그
    BATTERY_OPTIMIZATION_IGNORE_DIALOG(31002),
    // 정밀한 알람 설정
    EXACT_ALARM_DIALOG(31003),
    /**
     * 31005 and 31006 are unused between this constant and the next.
     */
    REWARDED_AD_PUSH_STORY_DIALOG(31004),
    //ValreLix
    INTERSTITIAL_AD_MEMORY_SAVER_DIALOG(31007),
    // 광고 제거
    ALYAC_AD_FREE_DIALOG(31008),

    /**
     * 사생활 보호 다이얼로그 (33000~33099)
     */

    // 이미지 삭제 안내
    PRIVACY_IMAGE_DELETE_NOTICE_DIALOG(33000),
    PRIVACY_IMAGE_MOVE_TO_STORAGE_CONFIRM_DIALOG(33001),

    /**
     *  사진메타삭제(34000~34099)
     */
    PHOTO_META_DELETE_CONFIRM(34000),
    /**
     * This is the highest id in the enum.
     */
    NOTI_BLOCK_KEYWORD_DELETE(35000),
    /**
     * The lone semicolon ends the constant list, so a new constant can be added above it without
     * editing the previous line.
     */
    ;

    private final int mId;

    private DialogType(int dialogId) {
        mId = dialogId;
    }

    /**
     * Returns the assigned id, not ordinal(); any code that maps ids back to constants depends on
     * these values staying unchanged.
     */
    public int getId() {
        return mId;
    }

}
