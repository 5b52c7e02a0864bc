/*
 * VAST events for a non-linear ad, with one final subclass per player action plus a generic
 * tracking event and an error. The base stores the ResolvedNonLinear once, so every subclass
 * exposes it through the same getter. Only NonLinearError adds a field, its AdErrorCode. Listeners
 * tell the events apart by their runtime type.
 */
package ads.video;

import app.video.ads.AdErrorCode;

import com.naver.ads.video.player.VastEventProvider;
import com.naver.ads.video.vast.ResolvedNonLinear;

import org.jetbrains.annotations.NotNull;

/**
 * Unlike CompanionAdEvent, the ad reference lives in this base class, so subclasses only pass it
 * to super.
 */
public abstract class NonLinearAdEvent implements VastEventProvider {

    @NotNull
    public final ResolvedNonLinear resolvedNonLinear;

    /**
     * The parameter carries no annotation, yet the field is declared not null, so a null ad must
     * not be passed.
     */
    public NonLinearAdEvent(ResolvedNonLinear resolvedNonLinear) {
        this.resolvedNonLinear = resolvedNonLinear;
    }

    @NotNull
    public final ResolvedNonLinear getResolvedNonLinear() {
        return this.resolvedNonLinear;
    }

    /**
     * Action subclasses such as this one add no state; the class itself is the only information
     * besides the ad.
     */
    public static final class NonLinearStart extends NonLinearAdEvent {

        public NonLinearStart(@NotNull ResolvedNonLinear resolvedNonLinear) {
            super(resolvedNonLinear);
        }
    }

    public static final class NonLinearPause extends NonLinearAdEvent {

        public NonLinearPause(@NotNull ResolvedNonLinear resolvedNonLinear) {
            super(resolvedNonLinear);
        }
    }

    public static final class NonLinearResume extends NonLinearAdEvent {

        public NonLinearResume(@NotNull ResolvedNonLinear resolvedNonLinear) {
            super(resolvedNonLinear);
        }
    }

    public static final class NonLinearExpand extends NonLinearAdEvent {

        public NonLinearExpand(@NotNull ResolvedNonLinear resolvedNonLinear) {
            super(resolvedNonLinear);
        }
    }

    public static final class NonLinearClose extends NonLinearAdEvent {

        public NonLinearClose(@NotNull ResolvedNonLinear resolvedNonLinear) {
            super(resolvedNonLinear);
        }
    }

    public static final class NonLinearMute extends NonLinearAdEvent {

        public NonLinearMute(@NotNull ResolvedNonLinear resolvedNonLinear) {
            super(resolvedNonLinear);
        }
    }

    public static final class NonLinearSkip extends NonLinearAdEvent {

        public NonLinearSkip(@NotNull ResolvedNonLinear resolvedNonLinear) {
            super(resolvedNonLinear);
        }
    }

    public static final class NonLinearClick extends NonLinearAdEvent {

        public NonLinearClick(@NotNull ResolvedNonLinear resolvedNonLinear) {
            super(resolvedNonLinear);
        }
    }

    public static final class NonLinearAcceptInvitation extends NonLinearAdEvent {

        public NonLinearAcceptInvitation(@NotNull ResolvedNonLinear resolvedNonLinear) {
            super(resolvedNonLinear);
        }
    }

    public static final class NonLinearCollapse extends NonLinearAdEvent {

        public NonLinearCollapse(@NotNull ResolvedNonLinear resolvedNonLinear) {
            super(resolvedNonLinear);
        }
    }

    public static final class NonLinearMinimize extends NonLinearAdEvent {

        public NonLinearMinimize(@NotNull ResolvedNonLinear resolvedNonLinear) {
            super(resolvedNonLinear);
        }
    }

    /**
     * Generic tracking event, distinguished only by its type and the ad it names.
     */
    public static final class NonLinearTrackingEvent extends NonLinearAdEvent {

        public NonLinearTrackingEvent(@NotNull ResolvedNonLinear resolvedNonLinear) {
            super(resolvedNonLinear);
        }
    }

    /**
     * The only subclass with extra state; unlike CompanionError, it always requires the non-linear
     * ad.
     */
    public static final class NonLinearError extends NonLinearAdEvent {

        /**
         * Set once in the constructor and never changed.
         */
        @NotNull
        public final AdErrorCode errorCode;

        public NonLinearError(@NotNull ResolvedNonLinear resolvedNonLinear, @NotNull AdErrorCode errorCode) {
            super(resolvedNonLinear);
            this.errorCode = errorCode;
        }

        @NotNull
        public final AdErrorCode getErrorCode() {
            return this.errorCode;
        }
    }

}
