package com.kakao.adfit.request

import android.content.Context
import android.os.Bundle
import androidx.annotation.CallSuper
import com.kakao.adfit.ads.AdListener

/**
 * Configuration for one ad request. The default methods below work only through listener and
 * extras.
 */
interface AdConfig2 {
    /**
     * 광고 요청에 필요한 'android.content.Context'
     */
    val context: Context

    /**
     * 애드핏에서 발급받은 클라이언트 ID
     */
    val clientId: String

    /**
     * 광고 이벤트 등을 감지할 수 있는 옵저버
     */
    val observer: () -> Unit

    /**
     * 광고 이벤트를 받아볼 수 있는 리스너
     */
    val listener: AdListener?

    /**
     * 요청할 광고 개수
     */
    val adCount: Int

    /**
     * 광고 요청에 전달할 Extra
     */
    val extras: MutableMap<String, String>

    /**
     * 광고 요청 Timeout
     */
    val timeout: Long

    /**
     * AdFit 서버로부터 할당된 세션이 존재한다면, 채워진다
     */
    val sessionId: String?

    /**
     * 디버그 여부
     */
    val isDebug: Boolean

    /**
     * 광고 포맷
     */
    val format: String

    /**
     * 광고 로드 이벤트 콜백 처리
     */
    fun notifyAdLoaded() {
        // Every notify method does nothing when listener is null.
        listener?.onAdLoaded()
    }

    /**
     * 광고 클릭 이벤트 콜백 처리
     */
    fun notifyAdClicked() {
        listener?.onAdClicked()
    }

    /**
     * 광고 실패 이벤트 콜백 처리
     */
    fun notifyAdFailed(errorCode: Int) {
        listener?.onAdFailed(errorCode)
    }

    /**
     * Extra 삽입 (value가 null이면 제거)
     */
    @CallSuper
    fun putExtra(key: String?, value: String?) {
        // A null key is ignored, so a missing key never reaches the map.
        if (key == null) {
            return

        } else if (value != null) {
            this.extras[key] = value

        } else {
            // A null value removes the key instead of storing a null string.
            this.extras.remove(key)
        }
    }

    /**
     * Extra로 Bundle 생성 (Extra가 없으면 null)
     */
    @CallSuper
    fun toBundle(): Bundle? {
        // Returns null rather than an empty Bundle, so callers can tell that no extras were set.
        return if (this.extras.isEmpty()) {
            null

        } else {
            Bundle().apply {
                // Every extra becomes a String entry under the same key.
                for ((key, value) in extras) {
                    putString(key, value)
                }
            }
        }
    }
}
