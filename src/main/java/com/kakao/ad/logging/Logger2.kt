package com.kakao.ad.logging

/**
 * Destination for SDK log output. Each implementation decides how level, message and throwable are
 * used.
 */
interface Logger2 {

    /**
     * @param level 로그 레벨
     * @param message 로그 메시지
     * @param throwable 에러
     */
    fun log(level: Int, message: String, throwable: Throwable?)

}
