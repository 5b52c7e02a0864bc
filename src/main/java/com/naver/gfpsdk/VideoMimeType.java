/*
 * Maps the supported video MIME type strings to how the video is delivered, streaming or
 * progressive. Each constant pairs one MIME string with a VideoDeliveryType, and the Companion
 * scans values() to answer lookups by string and to build string sets filtered by delivery type.
 * The static methods on the enum simply forward to the single Companion instance.
 */
package com.naver.gfpsdk;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

@Keep
public enum VideoMimeType {
    /**
     * Both HLS-style strings are STREAMING; only "video/mp4" is PROGRESSIVE.
     */
    STREAMING_X_MPEGURL("application/x-mpegURL", VideoDeliveryType.STREAMING),
    STREAMING_VND_APPLE_MPEGURL("application/vnd.apple.mpegurl", VideoDeliveryType.STREAMING),
    PROGRESS_MP4("video/mp4", VideoDeliveryType.PROGRESSIVE);

    @NotNull
    private final VideoDeliveryType deliveryType;

    @NotNull
    private final String mimeType;

    /**
     * Single shared instance that all the static lookup methods delegate to.
     */
    @NotNull
    public static final Companion Companion = new Companion(null);

    VideoMimeType(String mimeType, VideoDeliveryType deliveryType) {
        this.mimeType = mimeType;
        this.deliveryType = deliveryType;
    }

    @NotNull
    public final VideoDeliveryType getDeliveryType() {
        return this.deliveryType;
    }

    @NotNull
    public final String getMimeType() {
        return this.mimeType;
    }


    /**
     * Builds a new Set on every call by scanning all constants.
     */
    @NotNull
    public static final Set<String> getAllMimeTypeStrings() {
        return Companion.allMimeTypeStrings();
    }

    @NotNull
    public static final VideoDeliveryType getDeliveryType(@NotNull String mimeType) {
        return Companion.deliveryTypeFor(mimeType);
    }

    @NotNull
    public static final Set<String> getHlsMimeTypeStrings() {
        return Companion.hlsMimeTypeStrings();
    }

    @NotNull
    public static final Set<String> getProgressMimeTypeStrings() {
        return Companion.progressMimeTypeStrings();
    }

    public static final class Companion {

        public Companion() {}

        @NotNull
        public final VideoDeliveryType deliveryTypeFor(@NotNull String mimeType) {
            // The match is exact and case-sensitive: "video/mp4" yields PROGRESSIVE, but
            // "VIDEO/MP4" or "application/x-mpegurl" find no constant.
            for (VideoMimeType videoMimeType : values()) {
                if (Intrinsics.areEqual(videoMimeType.getMimeType(), mimeType)) {
                    return videoMimeType.getDeliveryType();
                }
            }
            // Any string with no matching constant falls through to NOT_SUPPORT rather than null.
            return VideoDeliveryType.NOT_SUPPORT;
        }

        @NotNull
        public final Set<String> allMimeTypeStrings() {
            // The list is presized to the number of constants because every constant contributes
            // one string.
            VideoMimeType[] values = VideoMimeType.values();

            ArrayList arrayList = new ArrayList(values.length);

            for (VideoMimeType videoMimeType : values) {
                arrayList.add(videoMimeType.getMimeType());
            }
            // Kotlin's toSet keeps insertion order and drops duplicates; with the current
            // constants the result holds all three strings.
            return CollectionsKt.toSet(arrayList);
        }

        @NotNull
        public final Set<String> hlsMimeTypeStrings() {
            VideoMimeType[] values = values();
            ArrayList arrayList = new ArrayList();

            for (VideoMimeType videoMimeType : values) {
                // Non-streaming constants map to null and are skipped, leaving the two HLS
                // strings.
                String mimeType = videoMimeType.getDeliveryType() == VideoDeliveryType.STREAMING ? videoMimeType.getMimeType() : null;
                if (mimeType != null) {
                    arrayList.add(mimeType);
                }
            }

            return CollectionsKt.toSet(arrayList);
        }

        @NotNull
        public final Set<String> progressMimeTypeStrings() {
            VideoMimeType[] values = values();

            ArrayList arrayList = new ArrayList();
            for (VideoMimeType videoMimeType : values) {
                // Same filter as the HLS set but for PROGRESSIVE, which currently leaves only
                // "video/mp4".
                String mimeType = videoMimeType.getDeliveryType() == VideoDeliveryType.PROGRESSIVE ? videoMimeType.getMimeType() : null;
                if (mimeType != null) {
                    arrayList.add(mimeType);
                }
            }

            return CollectionsKt.toSet(arrayList);
        }

        /**
         * Ignores its marker argument and runs the no-arg constructor; it is used to create the
         * Companion field.
         */
        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
