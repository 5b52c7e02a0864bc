package ads.vast.model;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Each constant carries a short code, and parsing uses that code rather than the constant name.
 */
public enum MediaType {
    MEDIA_TYPE_2D("2d"),
    MEDIA_TYPE_3D("3d"),
    MEDIA_TYPE_360("360"),
    MEDIA_TYPE_ETC("etc");

    public static final MediaTypeParser Companion = new MediaTypeParser();
    public final String code;

    MediaType(String code) {
        this.code = code;
    }

    public String getCode() {
        return this.code;
    }

    public static @NotNull MediaType[] all() {
        return new MediaType[]{MEDIA_TYPE_2D, MEDIA_TYPE_3D, MEDIA_TYPE_360, MEDIA_TYPE_ETC};
    }

    public static @Nullable MediaType parse(@org.jetbrains.annotations.Nullable String name) {
        return Companion.parse(name);
    }

    public static final class MediaTypeParser {
        /**
         * Compares against the code ignoring case: "3D" gives MEDIA_TYPE_3D, but "MEDIA_TYPE_3D"
         * gives null, as does null input.
         */
        public final @Nullable MediaType parse(@Nullable String value) {
            for (MediaType type : MediaType.values()) {
                if (StringsKt.equals(type.getCode(), value, true)) {
                    return type;
                }
            }
            return null;
        }
    }
}
