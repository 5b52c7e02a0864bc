/*
 * VAST events for companion ads, each carrying the ResolvedCompanion it concerns. A listener that
 * receives a VastEventProvider can tell them apart by runtime type and read the companion. Every
 * subclass is final and holds its companion in a public final field with a matching getter. Only
 * CompanionError adds a field, an AdErrorCode, and only it allows a null companion, so an error
 * can be raised without one.
 */
package ads.video;

import app.video.ads.AdErrorCode;

import com.naver.ads.video.player.VastEventProvider;
import com.naver.ads.video.vast.ResolvedCompanion;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The base has no state; each subclass declares its own resolvedCompanion field instead of sharing
 * one, unlike IconVastEvent and NonLinearAdEvent.
 */
public abstract class CompanionAdEvent implements VastEventProvider {

    /**
     * Start event for a companion; it holds only the companion.
     */
    public static final class CompanionStart extends CompanionAdEvent {
        @NotNull
        public final ResolvedCompanion resolvedCompanion;

        public CompanionStart(@NotNull ResolvedCompanion resolvedCompanion) {
            this.resolvedCompanion = resolvedCompanion;
        }

        @NotNull
        public final ResolvedCompanion getResolvedCompanion() {
            return this.resolvedCompanion;
        }
    }

    /**
     * Tracking event for a companion; its type alone distinguishes it from the other events.
     */
    public static final class CompanionTrackingEvent extends CompanionAdEvent {

        @NotNull
        public final ResolvedCompanion resolvedCompanion;

        public CompanionTrackingEvent(@NotNull ResolvedCompanion resolvedCompanion) {
            this.resolvedCompanion = resolvedCompanion;
        }

        @NotNull
        public final ResolvedCompanion getResolvedCompanion() {
            return this.resolvedCompanion;
        }
    }

    /**
     * Creative-view event for a companion, carrying only the companion.
     */
    public static final class CompanionCreativeView extends CompanionAdEvent {

        @NotNull
        public final ResolvedCompanion resolvedCompanion;

        public CompanionCreativeView(@NotNull ResolvedCompanion resolvedCompanion) {
            this.resolvedCompanion = resolvedCompanion;
        }

        @NotNull
        public final ResolvedCompanion getResolvedCompanion() {
            return this.resolvedCompanion;
        }
    }

    /**
     * Render event: the companion was chosen for the slot and its resource is to be loaded.
     */
    public static final class CompanionRender extends CompanionAdEvent {

        /**
         * Never null by annotation, as in every subclass except CompanionError.
         */
        @NotNull
        public final ResolvedCompanion resolvedCompanion;

        public CompanionRender(@NotNull ResolvedCompanion resolvedCompanion) {
            this.resolvedCompanion = resolvedCompanion;
        }

        @NotNull
        public final ResolvedCompanion getResolvedCompanion() {
            return this.resolvedCompanion;
        }
    }

    /**
     * Close event: the close button of the companion's end card was clicked.
     */
    public static final class CompanionClose extends CompanionAdEvent {

        @NotNull
        public final ResolvedCompanion resolvedCompanion;

        public CompanionClose(@NotNull ResolvedCompanion resolvedCompanion) {
            this.resolvedCompanion = resolvedCompanion;
        }

        @NotNull
        public final ResolvedCompanion getResolvedCompanion() {
            return this.resolvedCompanion;
        }
    }

    /**
     * Click event on a companion, carrying only the companion.
     */
    public static final class CompanionClick extends CompanionAdEvent {

        @NotNull
        public final ResolvedCompanion resolvedCompanion;

        public CompanionClick(@NotNull ResolvedCompanion resolvedCompanion) {
            this.resolvedCompanion = resolvedCompanion;
        }

        @NotNull
        public final ResolvedCompanion getResolvedCompanion() {
            return this.resolvedCompanion;
        }
    }

    /**
     * Error event pairing an optional companion with the error code that describes the failure.
     */
    public static final class CompanionError extends CompanionAdEvent {

        /**
         * May be null, so callers of getResolvedCompanion must check it before use, unlike with
         * the other subclasses.
         */
        @Nullable
        public final ResolvedCompanion resolvedCompanion;
        /**
         * Required even when no companion is given.
         */
        @NotNull
        public final AdErrorCode errorCode;

        public CompanionError(@Nullable ResolvedCompanion resolvedCompanion, @NotNull AdErrorCode errorCode) {
            this.resolvedCompanion = resolvedCompanion;
            this.errorCode = errorCode;
        }

        @NotNull
        public final AdErrorCode getErrorCode() {
            return this.errorCode;
        }

        @Nullable
        public final ResolvedCompanion getResolvedCompanion() {
            return this.resolvedCompanion;
        }
    }
}
