package flags;

import org.jetbrains.annotations.NotNull;

import ads.util.StringPreference;

/**
 * A NAS setting read, in the order its flags allow, from extras, metadata and shared preferences.
 */
public interface Flag {
    Object getValue();

    Companion Companion = new Companion();

    final class Companion {
        @NotNull
        public Flag of(@NotNull String key, @NotNull String defaultValue, int flags, int mode) {
            return new StringPreference(key, defaultValue, flags, mode);
        }
    }
}
