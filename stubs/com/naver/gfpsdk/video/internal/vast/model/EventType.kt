// Stand-in for the NAVER GFP SDK, which Maven Central doesn't serve: the VAST ad-level tracking events (a name the in-tree copy lacks).
package com.naver.gfpsdk.video.internal.vast.model

import com.naver.gfpsdk.internal.EventTracker

enum class EventType(
    override val key: String,
    override val oneTime: Boolean
) : EventTracker.TrackingEvent {
    IMPRESSION("impression", true),
    ERROR("error", true),
    VIDEO_CLICK("videoClick", false);

    override val progress: Boolean
        get() = false
}
