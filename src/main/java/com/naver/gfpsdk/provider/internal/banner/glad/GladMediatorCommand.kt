/*
 * Maps the host part of a gladmediator URL to a command. Keys match without regard to case, and
 * null or unknown keys become NOT_SUPPORTED.
 */
package com.naver.gfpsdk.provider.internal.banner.glad

internal enum class GladMediatorCommand(val key: String) {
    RESIZE("resize"),
    EXPOSURE_CHANGE_SETTING("exposureChangeSetting"),
    AD_META_CHANGED("adMetaChanged"),
    NOT_SUPPORTED("notSupported");

    companion object {
        @JvmStatic
        fun parse(key: String?): GladMediatorCommand {
            for (command in values()) {
                if (command.key.equals(key, ignoreCase = true)) {
                    return command
                }
            }
            // GladController only logs this value and takes no other action.
            return NOT_SUPPORTED
        }
    }
}
