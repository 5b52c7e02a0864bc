/*
 * Pairs each rich-media API code with the fully qualified name of the class that implements it.
 * findClassName turns an integer code into that class name, or into null when the code is not
 * known.
 */
package ad.view;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public enum RichMediaApiType {

    /**
     * The codes run from 102 to 106, and no two constants share a code, so a lookup finds at most
     * one constant.
     */
    EXPAND_VIDEO(102, "com.naver.gfpsdk.provider.expandvideo.RichMediaApiExpandVideo"),
    COUNTDOWN(103, "com.naver.gfpsdk.provider.countdown.RichMediaApiCountDown"),
    EXPAND_IMAGE(104, "com.naver.gfpsdk.provider.expandimage.RichMediaApiExpandImage"),
    EXPAND_VIDEO_PLUS(105, "com.naver.gfpsdk.provider.expandvideoplus.RichMediaApiExpandVideoPlus"),
    DRAG_EXPAND_IMAGE(106, "com.naver.gfpsdk.provider.dragexpandimage.RichMediaApiDragExpandImage");

    /**
     * Numeric code that findClassName compares against the requested apiType.
     */
    public final int code;
    @NotNull
    public final String className;

    RichMediaApiType(int code, String className) {
        this.code = code;
        this.className = className;
    }

    @NotNull
    public static final Companion Companion = new Companion();

    /**
     * Static entry point that delegates to Companion.findClassName.
     */
    @Nullable
    public static final String findClassName(@Nullable Integer apiType) {
        return Companion.findClassName(apiType);
    }

    public static final class Companion {
        @Nullable
        public final String findClassName(@Nullable Integer apiType) {
            RichMediaApiType mediaType = null;
            for (RichMediaApiType type : values()) {
                // A null apiType never matches, so the method returns null. For example, 104 gives
                // EXPAND_IMAGE's class name, while 101 matches nothing and gives null.
                if (apiType != null && type.getCode() == apiType.intValue()) {
                    mediaType = type;
                    break;
                }
            }
            if (mediaType == null) {
                return null;
            } else {
                return mediaType.getClassName();
            }
        }
    }

    public final int getCode() {
        return code;
    }

    @NotNull
    public final String getClassName() {
        return className;
    }
}
