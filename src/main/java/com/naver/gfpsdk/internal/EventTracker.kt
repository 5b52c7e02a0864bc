package com.naver.gfpsdk.internal

import androidx.annotation.Keep

/**
 * Url, 재생 여부 2가지 정보를 갖고 있음
 */
@Keep
sealed class EventTracker {
    //
    // Interface
    //
    interface TrackingEvent {
        /**
         * TrackingEvent 키값
         */
        val key: String

        /**
         * 트래킹 이벤트의 중복 기록 여부 (일회성 이벤트 여부)
         */
        val oneTime: Boolean

        /**
         * 진행률 체크를 위한 이벤트 인지 일반적인 이벤트 인지 구분자
         */
        val progress: Boolean
    }

    /**
     * Tracker 전처리 보충 필요한 경우 포함. Stays null until it is set.
     */
    var revisedUri: String? = null

    abstract val uri: String
    abstract val oneTime: Boolean
    abstract var fired: Boolean
    abstract var postfixPath: String

    /**
     * fire only marks the tracker through fired and sends nothing itself.
     */
    fun fire() {
        fired = true
    }

    companion object {
        /**
         * Static shortcut that delegates to createNonProgressTrackers.
         */
        @JvmStatic
        fun createNonProgressEventTrackerList(
            event: TrackingEvent,
            trackingUrls: Collection<String>
        ): List<NonProgressEventTracker> = createNonProgressTrackers(event, trackingUrls)

        /**
         * Blank URLs (empty or whitespace only) are dropped. oneTime is copied from the event, so
         * every tracker from one call shares it. Order follows trackingUrls.
         */
        fun createNonProgressTrackers(
            event: TrackingEvent,
            trackingUrls: Collection<String>
        ): List<NonProgressEventTracker> =
            trackingUrls.filter { !it.isBlank() }.map { NonProgressEventTracker(it, event.oneTime) }
    }
}
