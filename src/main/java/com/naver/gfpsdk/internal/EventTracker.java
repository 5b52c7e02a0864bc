/*
 * Models a tracking URL that is marked fired once used, with a one-time flag, a postfix path and
 * an optional revised URI, and builds lists of such trackers from raw URL strings. Subclasses
 * supply the URI, flags and postfix path, while this class stores only the revised URI. The static
 * entry point forwards to Companion, which drops blank URLs first and then creates one
 * NonProgressEventTracker per remaining URL, taking the one-time flag from the event.
 */
package com.naver.gfpsdk.internal;

import androidx.annotation.Keep;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Url, 재생 여부 2가지 정보를 갖고 있음
 */
@Keep
public abstract class EventTracker {

    //
    // Interface
    //

    public interface TrackingEvent {

        /**
         * TrackingEvent 키값
         *
         * @return key
         */
        @NotNull
        String getKey();

        /**
         * 트래킹 이벤트의 중복 기록 여부
         *
         * @return 일회성 이벤트 여부
         */
        boolean getOneTime();

        /**
         * 진행률 체크를 위한 이벤트 인지 일반적인 이벤트 인지 구분자
         *
         * @return progress event 여부
         */
        boolean getProgress();
    }

    /**
     * Tracker 전처리 보충 필요한 경우 포함
     */
    @Nullable
    private String revisedUri;

    @NotNull
    public abstract String getUri();

    public abstract boolean getOneTime();

    public abstract boolean getFired();

    public abstract void setFired(boolean fired);

    public abstract void setPostfixPath(@NotNull String postfixPath);

    @NotNull
    public abstract String getPostfixPath();

    /**
     * Only sets the fired flag and never reads getOneTime, so calling it again on a one-time
     * tracker is not rejected here.
     */
    public final void fire() {
        setFired(true);
    }

    @Nullable
    public final String getRevisedUri() {
        return revisedUri;
    }

    public final void setRevisedUri(@Nullable String revisedUri) {
        this.revisedUri = revisedUri;
    }

    /**
     * The private no-argument constructor is reachable from outside only through the marker
     * constructor below, which ignores its argument.
     */
    private EventTracker() {
    }

    public EventTracker(DefaultConstructorMarker marker) {
        this();
    }

    @NotNull
    public static final List<NonProgressEventTracker> createNonProgressEventTrackerList(@NotNull TrackingEvent event, @NotNull Collection<String> trackingUrls) {
        return Companion.createNonProgressTrackers(event, trackingUrls);
    }

    public static final class Companion {
        @NotNull
        public final List<NonProgressEventTracker> createNonProgressTrackers(@NotNull TrackingEvent event, @NotNull Collection<String> trackingUrls) {
            Intrinsics.checkNotNullParameter(event, "event");
            Intrinsics.checkNotNullParameter(trackingUrls, "trackingUrls");
            Collection<String> filtered = new ArrayList<>();

            // isBlank treats empty and whitespace-only strings alike, so for ["a", " ", ""] only
            // "a" survives.
            for (String url : trackingUrls) {
                if (!(StringsKt.isBlank(url))) {
                    filtered.add(url);
                }
            }

            Iterable<String> nonBlankUrls = (List<String>) filtered;
            // Since filtered is an ArrayList, the capacity equals the number of non-blank URLs,
            // and 10 would apply only to an iterable that is not a collection.
            Collection<NonProgressEventTracker> trackers = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(nonBlankUrls, 10));

            for (String url : nonBlankUrls) {
                // Each tracker copies the event's one-time flag but not its key, and an empty or
                // all-blank input yields an empty list.
                trackers.add(new NonProgressEventTracker(url, event.getOneTime(), false, null, 12, null));
            }

            return (List<NonProgressEventTracker>) trackers;
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }

    @NotNull
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
}
