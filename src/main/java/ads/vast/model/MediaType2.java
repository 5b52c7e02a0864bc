package ads.vast.model;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Each constant carries a short code, and parsing uses that code rather than the constant name.
 */
public enum MediaType2 {
    MEDIA_TYPE_2D("2d"),
    MEDIA_TYPE_3D("3d"),
    MEDIA_TYPE_360("360"),
    MEDIA_TYPE_ETC("etc");

    public static final MediaTypeParser Companion = new MediaTypeParser();
    public final String code;

    MediaType2(String code) {
        this.code = code;
    }

    public String getCode() {
        return this.code;
    }

    public static @NotNull MediaType2[] all() {
        return new MediaType2[]{MEDIA_TYPE_2D, MEDIA_TYPE_3D, MEDIA_TYPE_360, MEDIA_TYPE_ETC};
    }

    public static @Nullable MediaType2 parse(@org.jetbrains.annotations.Nullable String name) {
        return Companion.parse(name);
    }

    public static final class MediaTypeParser {
        /**
         * Compares against the code ignoring case: "3D" gives MEDIA_TYPE_3D, but "MEDIA_TYPE_3D"
         * gives null, as does null input.
         */
        public final @Nullable MediaType2 parse(@Nullable String value) {
            for (MediaType2 type : MediaType2.values()) {
                if (StringsKt.equals(type.getCode(), value, true)) {
                    return type;
                }
            }
            return null;
        }
    }
}
