// Stand-in for the NAVER GFP SDK, which Maven Central doesn't serve: the VAST ad-level tracking events (a name the in-tree copy lacks).
package com.naver.gfpsdk.video.internal.vast.model

import com.naver.gfpsdk.internal.EventTracker

enum class EventType(
    private val eventKey: String,
    private val isOneTime: Boolean
) : EventTracker.TrackingEvent {
    IMPRESSION("impression", true),
    ERROR("error", true),
    VIDEO_CLICK("videoClick", false);

    override fun getKey(): String = eventKey

    override fun getOneTime(): Boolean = isOneTime

    override fun getProgress(): Boolean = false
}
