/*
 * Declares objects that can be released and report whether they were.
 */
package com.kakao.ad.adid

interface Releasable {
    fun release()
    fun isReleased(): Boolean
}
