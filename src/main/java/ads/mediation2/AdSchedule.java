/*
 * Describes an ad schedule: an id, a content duration, a start offset, an ad-notice duration and a
 * policy for the pre-, mid- and post-roll slots. AdScheduleBuilder writes into one ScheduleParam
 * and build() wraps that same object, while buildUpon() copies every field into a new builder.
 * Each slot's AdPolicy pairs an enabled flag with a mutable flag, and getAdSchedulePolicy reduces
 * the three policies to a compact string using only the enabled flags.
 */
package ads.mediation2;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import java.io.Serializable;
import java.util.Locale;

public class AdSchedule implements Serializable {

    /**
     * Four constants, one for each combination of enabled and mutable; the _ALWAYS variants are
     * the non-mutable ones.
     */
    public enum AdPolicy {
        ON_ALWAYS(true, false),
        OFF_ALWAYS(false, false),
        ON(true, true),
        OFF(false, true);

        private final boolean enabled;
        private final boolean mutable;

        AdPolicy(boolean enabled, boolean mutable) {
            this.enabled = enabled;
            this.mutable = mutable;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public boolean isMutable() {
            return mutable;
        }

        /**
         * Linear search over the four constants; each boolean pair matches exactly one, so the
         * loop always returns before the trailing null, for example (true, false) yields
         * ON_ALWAYS.
         */
        public static AdPolicy valueOf(boolean enabled, boolean mutable) {
            for (AdPolicy policy : AdPolicy.values()) {
                if (policy.isEnabled() == enabled && policy.isMutable() == mutable) {
                    return policy;
                }
            }
            return null;
        }
    }

    @VisibleForTesting
    public static final long   DEFAULT_DURATION = 0;
    @VisibleForTesting
    public static final String CHANNEL_TYPE     = "aos";

    public static final class ScheduleParam implements Serializable {
        private final String   adScheduleId;
        private       long     duration;
        /**
         * All three slots default to ON, enabled and mutable, until a builder setter changes them;
         * duration and contentStartOffset default to 0.
         */
        private       AdPolicy preAdPolicy = AdPolicy.ON;
        private       AdPolicy midAdPolicy = AdPolicy.ON;
        private       AdPolicy postAdPolicy = AdPolicy.ON;
        private long          contentStartOffset;
        private long adNoticeDurationSec;

        public ScheduleParam(@NonNull String adScheduleId) {
            this.adScheduleId = adScheduleId;
            this.adNoticeDurationSec = AdSchedule.DEFAULT_DURATION;
        }

        public AdPolicy getMidAdPolicy() {
            return midAdPolicy;
        }

        public AdPolicy getPostAdPolicy() {
            return postAdPolicy;
        }

        public AdPolicy getPreAdPolicy() {
            return preAdPolicy;
        }
    }

    public static final class AdScheduleBuilder {
        /**
         * Public and passed to AdSchedule uncopied by build(), so setters called after build()
         * change the built schedule.
         */
        public ScheduleParam          params;

        public AdScheduleBuilder(@NonNull final String adScheduleId) {
            params = new ScheduleParam(adScheduleId);
        }

        public AdScheduleBuilder setDuration(long duration) {
            params.duration = duration;
            return this;
        }

        public AdScheduleBuilder setPreAdPolicy(boolean enable, boolean mutable) {
            params.preAdPolicy = AdPolicy.valueOf(enable, mutable);
            return this;
        }

        public AdScheduleBuilder setMidAdPolicy(boolean enable, boolean mutable) {
            params.midAdPolicy = AdPolicy.valueOf(enable, mutable);
            return this;
        }

        public AdScheduleBuilder setPostAdPolicy(boolean enable, boolean mutable) {
            params.postAdPolicy = AdPolicy.valueOf(enable, mutable);
            return this;
        }

        public AdScheduleBuilder setAdSchedulePolicy(@NonNull AdPolicy preAdPolicy, @NonNull AdPolicy midAdPolicy, @NonNull AdPolicy postAdPolicy) {
            params.preAdPolicy = preAdPolicy;
            params.midAdPolicy = midAdPolicy;
            params.postAdPolicy = postAdPolicy;
            return this;
        }

        public AdScheduleBuilder setAdSchedulePolicy(boolean isEnablePreAdPolicy, boolean isEnableMidAdPolicy, boolean isEnablePostAdPolicy) {
            // This overload always picks the mutable variants: true maps to ON and false to OFF.
            params.preAdPolicy = AdPolicy.valueOf(isEnablePreAdPolicy, true);
            params.midAdPolicy = AdPolicy.valueOf(isEnableMidAdPolicy, true);
            params.postAdPolicy = AdPolicy.valueOf(isEnablePostAdPolicy, true);
            return this;
        }

        public AdScheduleBuilder setContentStartOffset(long contentStartOffset) {
            params.contentStartOffset = contentStartOffset;
            return this;
        }

        public AdScheduleBuilder setAdNoticeDurationSec(@IntRange(from = 0) long adNoticeDurationSec) {
            // Negative input is clamped, so -5 stores 0 while 15 is kept as 15.
            params.adNoticeDurationSec = adNoticeDurationSec < 0 ? 0 : adNoticeDurationSec;
            return this;
        }

        public AdSchedule build() {
            return new AdSchedule(params);
        }
    }

    public final ScheduleParam params;

    public AdSchedule(@NonNull ScheduleParam param) {
        params = param;
    }

    public AdScheduleBuilder buildUpon() {
        // Creates a fresh ScheduleParam; using the AdPolicy overload of setAdSchedulePolicy
        // preserves each mutable flag, which the boolean overload would reset to true, and the
        // adNoticeDurationSec setter re-applies its clamp.
        return new AdScheduleBuilder(params.adScheduleId)
                .setDuration(params.duration)
                .setAdSchedulePolicy(params.preAdPolicy, params.midAdPolicy, params.postAdPolicy)
                .setContentStartOffset(params.contentStartOffset)
                .setAdNoticeDurationSec(params.adNoticeDurationSec);
    }

    public String getAdScheduleId() {
        return params.adScheduleId;
    }

    public String getChannelType() {
        return CHANNEL_TYPE;
    }

    public long getDuration() {
        return params.duration;
    }

    public String getAdSchedulePolicy() {
        // Only the enabled flags are printed, so ON_ALWAYS and ON both give 1; with pre ON_ALWAYS,
        // mid OFF and post ON the result is "pre:1,mid:0,post:1". Locale.US keeps the digits
        // ASCII.
        return String.format(Locale.US, "pre:%d,mid:%d,post:%d",
                (params.preAdPolicy.enabled ? 1 : 0),
                (params.midAdPolicy.enabled ? 1 : 0),
                (params.postAdPolicy.enabled ? 1 : 0));
    }

    public long getContentStartOffset() {
        return params.contentStartOffset;
    }

    public long getAdNoticeDurationSec() {
        return params.adNoticeDurationSec;
    }

    /**
     * Returns the live ScheduleParam, not a copy.
     */
    public ScheduleParam getParam() {
        return params;
    }
}
