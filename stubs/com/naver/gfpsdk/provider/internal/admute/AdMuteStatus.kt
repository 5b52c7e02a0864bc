// Stand-in for the NAVER GFP SDK, which Maven Central doesn't serve: the screens of the ad-mute overlay (a name the in-tree copy lacks).
package com.naver.gfpsdk.provider.internal.admute

internal enum class AdMuteStatus {
    /** Only the AdChoices icon shows. */
    IDLE,
    CONFIRM,
    FEEDBACK,
    /** The ad has been muted. */
    BLOCK
}
