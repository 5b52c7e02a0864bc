package com.dorvira.alyac.advertisement.placement

/**
 * BannerAdLayout turns its placementId XML attribute into a constant with valueOf. Names here must
 * match layout strings exactly, including case. Renaming or removing a constant makes those
 * layouts throw inside valueOf. The exception is caught and logged, and the banner falls back to
 * Unknown.
 */
enum class AdvertisementPlacementId {
    /**
     * This is the placement a banner layout gets when it has no attributes, no placementId, or a
     * name that matches no constant.
     */
    Unknown,                                // 없는 ID
    MainActivity,                           // 메인 액티비티
    MainActivity_Drawer,                    // 메인 액티비티 드로어
    HomePageCard,                           // 메인 페이지 > 홈컨텐츠
    SubPageActivity,
    ProgressingActivity,
    AppLockerActivity,
    ScreenCaptureActivity,
    PushLandingPage,
    RewardMainPageCard,
    RewardPopup,
    RewardMain1,
    RewardMain2,
    RewardMain3,
    RewardMain4,
    RewardMain5,
    RewardMain6,
    RewardMain7,
    RewardStampExchangeStart,
    RewardStampExchangeProgress,
    RewardStampExchangeFinish,
    RewardMainCard1,
    RewardMainCard2,
    RewardMainCard3,
    RewardMainCard4,
    RewardMainCard5,
    RewardMainBottom,
    DialogBottom,
    End,
    HomeMain,                               // 메인기능 카드 광고
    HomeMain1,
    HomeMain2,
    HomeMain3,
    HomeMain4,
    HomeMain5,
    HomeMain6,
    HomeMain7,
    AntivirusMain,                          // 안티바이러스 > 메인화면
    ValreLixMain,                        // 메모리 절약 > 메인화면
    ValreLixCompleted,                   // 메모리 절약 > 완료화면
    BeltaLorMain,                         // 퀵 클린(정크파일) > 메인화면
    ImageComparisonMain,                    // 이미지 뷰어 > 메인화면
    StorageInfoMain,                        // 기기저장공간 > 메인화면
    AppManageMain,                          // 앱 관리 > 메인화면
    AntivirusProgress,                      // 안티바이러스 > 스캔 중
    BeltaLorProgress,                     // 퀵클린(정크파일) > 스캔 중
    ImageComparisonProgress,                // 이미지 뷰어 > 스캔 중
    StorageInfoList,                        // 기기저장공간 > 목록
    StorageInfoListImage,                   // 기기저장공간 > 사진 상세
    StorageInfoListVideo,                   // 기기저장공간 > 동영상 상세
    StorageInfoListAudio,                   // 기기저장공간 > 오디오 상세
    StorageInfoListDocument,                // 기기저장공간 > 문서 상세
    StorageInfoListScreenShot,              // 기기저장공간 > 스크린샷 상세
    StorageInfoListDownloadImage,           // 기기저장공간 > 다운로드
    StorageInfoListAudioRecordFile,         // 기기저장공간 > 녹음파일
    ImageComparisonListGroup,               // 이미지뷰어 > 스캔 목록
    ImageComparisonListDetail,              // 이미지뷰어 > 스캔 상세 목록
    WiFiList,                               // 와이파이 목록
    WiFiDetail,                             // 와이파이 상세
    SelvezaList,                           // 스미싱/유해사이트 차단 > 목록
    AppManagementList,                      // 앱 관리 > 설치된 앱 목록
    AppManagementDetail,                    // 앱 관리 > 앱 상세
    AppLockerMain,                          // 앱 잠금 등록 > 메인화면
    AppLockerList,                          // 앱 잠금 > 목록
    AntivirusExcludeList,                   // 안티바이러스 > 제외앱 목록
    SelvezaExcludeList,                    // 스미싱/유해사이트 > 예외설정
    InternetHistoryList,                    // 인터넷 기록 삭제 > 목록
    HomeBottom1,
    HomeBottom2,
    CaptureComplete,                        // 캡쳐 공유 완료화면
    TotalMenuTop,
    TotalMenuMiddle,
    BeltaLorSolve,                        // 퀵클린 > 해결된 문제
    MyMiddle,
    MyBottom,
    SecurityBottom,
    AlarmCokMain,                        // 코 알람 메인 광고(그림)
    AlarmCokSender,                      // 코 알람 타이틀
    AlarmCokMsg,                         // 코 알람 메시지
    BribeRelKeyword,                       // 알림 키워드 차단 > 메인화면
    BribeRelList,                          // 알림차단 > 목록
    BribeRelDetail,                        // 알림차단 > 목록 > 상세
    DraleNoStart,                     // 피싱앱 신고 > 시작
    DraleNoProgress,                  // 피싱앱 신고 > 진행중
    DraleNoComplete,                  // 피싱앱 신고 > 완료
    DraleNoDetail,                    // 피싱앱 신고 > 완료 > 상세 내역
    DraleNoExcludeList,               // 피싱 앱 예외 설정 > 메인화면
    QShingList,                          // 큐싱 뉴스 > 메인화면
    DbUpdate,                            // 디비 업데이트 상세 > 조건 체크
    DalteNiaMain,                          // 사진 메타정보 삭제 > 메인화면
    DalteNiaDetail,                        // 사진 메타정보 삭제 > 상세화면
    HomeTop,
    SecurityTop,
    MyTop,
    AlarmBottom,
    AntivirusComplete,                      // 안티바이러스 완료 결과페이지
    BeltaLorComplete,                     // 퀵클린 완료 결과페이지
    VallaVikMain,
    VallaVikPrepare,
    VallaVikProgress,
    VallaVikStorage,
    VallaVikDetailInfo,
    HomeBottom3,
    TotalMenuBottom,
    Splash;
}
