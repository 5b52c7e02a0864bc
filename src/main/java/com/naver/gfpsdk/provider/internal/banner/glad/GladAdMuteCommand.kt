package com.naver.gfpsdk.provider.internal.banner.glad

internal enum class GladAdMuteCommand(val key: String) {
    AD_MUTE_COMPLETED("adMuteCompleted"),
    TOUCH_STARTED("touchStarted"),
    TOUCH_ENDED("touchEnded"),
    NOT_SUPPORTED("notSupported");

    companion object {
        @JvmStatic
        fun parse(key: String?): GladAdMuteCommand {
            for (command in values()) {
                if (command.key.equals(key, ignoreCase = true)) {
                    return command
                }
            }
            // This is also the result for null, because equals with a null argument returns false.
            return NOT_SUPPORTED
        }
    }
}
