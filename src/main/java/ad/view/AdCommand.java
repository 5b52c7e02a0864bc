/*
 * Names the commands an ad can send by their wire strings and turns an incoming string back into a
 * command. The enum-level fromValue forwards to the shared Companion.
 */
package ad.view;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.text.StringsKt;

public enum AdCommand {
    RESIZE("resize"),
    EXPOSURE_CHANGE_SETTING("exposureChangeSetting"),
    AD_META_CHANGED("adMetaChanged"),
    NOT_SUPPORTED("notSupported");

    @NotNull
    public static final Companion Companion = new Companion();
    @NotNull
    public final String value;

    AdCommand(String value) {
        this.value = value;
    }

    @NotNull
    public static final AdCommand fromValue(@Nullable String value) {
        return Companion.fromValue(value);
    }

    @NotNull
    public final String getValue() {
        return value;
    }

    public static final class Companion {
        public Companion() {}

        // Case-insensitive lookup; unknown values map to NOT_SUPPORTED.
        @NotNull
        public final AdCommand fromValue(@Nullable String value) {
            // Scans in declaration order and returns the first match. "notSupported" matches
            // NOT_SUPPORTED itself, so it resolves the same way as an unknown value. A null input
            // matches no constant.
            for (AdCommand command : AdCommand.values()) {
                if (StringsKt.equals(command.getValue(), value, true)) {
                    return command;
                }
            }
            return AdCommand.NOT_SUPPORTED;
        }
    }
}
