// Stand-in for the NAVER GFP SDK, which Maven Central doesn't serve: the controls of a video ad's overlay (a name the in-tree copy lacks).
package com.naver.gfpsdk.video

enum class UiElement {
    PLAY, PAUSE, MUTE, UNMUTE, CLOSE, CTA, ICON, COMPANION
}
