package com.dorvira.alyac.domain.model.ai_phishing.error

/**
 * 응답에 대한 결과 코드.
 */
enum class ResponseConst{

    AUTH_1001, // 권한 없음
    AUTH_1003, // 존재하지 않는 회원입니다
    AUTH_1004, // 잘못된 정보입니다.
    AUTH_1005, // 동시접속 제한된 사용자
    AUTH_1006, // 세션이 만료되었습니다.


    COMMON_9002, // Access token is invalid
    COMMON_9003, // 토큰이 만료되었습니다.

    /* Payment Required */
    PAYMENT_4001,
    PAYMENT_4002,
    PAYMENT_4007,

    CONCURRENCY_001, // 중복으로 요청 된 API.
    ;
}
