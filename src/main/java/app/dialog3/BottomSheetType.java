package app.dialog3;

/**
 * Ids are grouped by feature: the 1000s for antivirus and notification blocking, the 2000s for
 * permissions, and 0 for UNKNOWN.
 */
public enum BottomSheetType {
    UNKNOWN(0),

    /*
        Antivirus (1000~1100)
    */
    // 검사 범위 설정 바텀시트
    ANTIVIRUS_SCAN_RANGE_BOTTOM_SHEET(1001),

    // 검사 범위 설정 바텀시트
    ANTIVIRUS_SCAN_RANGE_SETTING_BOTTOM_SHEET(1002),

    // 이미지 비교 검사 바텀시트
    IMAGE_COMPARISON_SCAN_BOTTOM_SHEET(1003),

    // 저장 공간 정보 삭제 경고 바텀시트
    STORAGE_INFO_DELETE_WARNING_BOTTOM_SHEET(1004),

    // 테스트용 바텀시트
    TEST_MESSAGE_BOTTOM_SHEET(1005),

    // SDCARD 권한 안내 바텀 시트
    SDCARD_PERMISSION_BOTTOM_SHEET(1006),

    CUSTOM_MESSAGE_BOTTOM_SHEET(1007),
    // 차단 기능 (알림)
    NOTI_BLOCK_KEYWORD_EDIT_BOTTOM_SHEET(1101),
    /*
     * 권한 허용 바텀 시트  2000~
     */
    // 필수 권한 안내 바텀시트
    PERMISSION_MESSAGE_BOTTOM_SHEET(2000),

    // 접근성 권한 안내 바텀시트
    PERMISSION_ACCESSIBILITY_BOTTOM_SHEET(2001);


    private final int mId;

    private BottomSheetType(int dialogId) {
        mId = dialogId;
    }

    /**
     * Returns the fixed id, not the ordinal, so reordering the constants leaves the ids unchanged.
     */
    public int getId() {
        return mId;
    }
}
