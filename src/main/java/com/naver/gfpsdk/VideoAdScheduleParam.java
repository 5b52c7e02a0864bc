/*
 * Carries the settings for scheduling video ads: an ad schedule id, pre-, mid- and post-roll
 * policies, a content start offset, a duration and an ad notice duration. Callers fill a Param
 * through the Builder, and build() wraps that same Param in the outer object, whose getters read
 * straight from it. buildUpon() copies the current values into a new Builder with its own Param,
 * so a variant can be made without changing this instance. Each slot's SchedulePolicy pairs an
 * enabled flag with a mutable flag.
 */
package com.naver.gfpsdk;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.Locale;

@Keep
public class VideoAdScheduleParam implements Serializable {

    // static constant start
    public static final String CHANNEL_TYPE = "aos";

    public static final long DEFAULT_NOTICE_DURATION_SEC = 0;
    // static constant end

    private final Param param;

    private VideoAdScheduleParam(Param param) {
        this.param = param;
    }

    /**
     * Passes the SchedulePolicy constants themselves, not booleans, so the mutable flag of each
     * slot is kept; the boolean overload would turn every slot into ON or OFF.
     */
    public Builder buildUpon() {
        return new Builder(param.adScheduleId)
            .setDuration(param.duration)
            .setAdSchedulePolicy(param.pre, param.mid, param.post)
            .setContentStartOffset(param.contentStartOffset)
            .setAdNoticeDurationSec(param.noticeDurationSec);
    }

    public long getAdNoticeDurationSec() {
        return param.noticeDurationSec;
    }

    public String getAdScheduleId() {
        return param.adScheduleId;
    }

    public String getAdSchedulePolicy() {
        // Each slot becomes 1 when enabled and 0 otherwise, so ON and ON_ALWAYS both print 1.
        // Example: pre=ON, mid=OFF_ALWAYS, post=ON gives "pre:1,mid:0,post:1". Locale.US keeps the
        // digits ASCII whatever the device locale.
        return String.format(Locale.US, "pre:%d,mid:%d,post:%d", param.pre.isEnable() ? 1 : 0, param.mid.isEnable() ? 1 : 0, param.post.isEnable() ? 1 : 0);
    }

    public String getChannelType() {
        return CHANNEL_TYPE;
    }

    public long getContentStartOffset() {
        return param.contentStartOffset;
    }

    public long getDuration() {
        return param.duration;
    }

    public Param getParam() {
        return param;
    }

    @Keep
    public final static class Builder {
        /**
         * The same Param instance is handed to build(), so setter calls made after build() also
         * change the values seen by the built object.
         */
        public Param param;

        public Builder(String adScheduleId) {
            param = new Param(adScheduleId);
        }

        public VideoAdScheduleParam build() {
            return new VideoAdScheduleParam(param);
        }

        public Builder setAdNoticeDurationSec(long noticeDurationSec) {
            // Negative values are clamped, so -3 becomes 0; zero and positive values are stored
            // unchanged.
            if (noticeDurationSec < 0) {
                noticeDurationSec = 0;
            }
            param.noticeDurationSec = noticeDurationSec;
            return this;
        }

        /**
         * Always asks for the mutable variant, so true maps to ON and false to OFF; use the
         * per-slot setters or the SchedulePolicy overload to get ON_ALWAYS or OFF_ALWAYS.
         */
        public Builder setAdSchedulePolicy(boolean preIsEnable, boolean midIsEnable, boolean postIsEnable) {
            param.pre = SchedulePolicy.valueOf(preIsEnable, true);
            param.mid = SchedulePolicy.valueOf(midIsEnable, true);
            param.post = SchedulePolicy.valueOf(postIsEnable, true);
            return this;
        }

        public Builder setContentStartOffset(long contentStartOffset) {
            param.contentStartOffset = contentStartOffset;
            return this;
        }

        public Builder setDuration(long duration) {
            param.duration = duration;
            return this;
        }

        /**
         * Example: (true, false) selects ON_ALWAYS for the mid-roll slot.
         */
        public Builder setMidAdPolicy(boolean isEnable, boolean isMutable) {
            param.mid = SchedulePolicy.valueOf(isEnable, isMutable);
            return this;
        }

        public Builder setPostAdPolicy(boolean isEnable, boolean isMutable) {
            param.post = SchedulePolicy.valueOf(isEnable, isMutable);
            return this;
        }

        public Builder setPreAdPolicy(boolean isEnable, boolean isMutable) {
            param.pre = SchedulePolicy.valueOf(isEnable, isMutable);
            return this;
        }

        /**
         * Stores the given constants as they are, with no lookup.
         */
        public Builder setAdSchedulePolicy(SchedulePolicy pre, SchedulePolicy mid, SchedulePolicy post) {
            param.pre = pre;
            param.mid = mid;
            param.post = post;
            return this;
        }
    }

    @Keep
    public enum SchedulePolicy {
        /**
         * The ALWAYS variants are the non-mutable ones; ON and OFF are mutable.
         */
        ON_ALWAYS(true, false),
        OFF_ALWAYS(false, false),
        ON(true, true),
        OFF(false, true);

        private final boolean isEnable;

        private final boolean isMutable;

        SchedulePolicy(boolean isEnable, boolean isMutable) {
            this.isEnable = isEnable;
            this.isMutable = isMutable;
        }

        public boolean isEnable() {
            return isEnable;
        }

        public boolean isMutable() {
            return isMutable;
        }

        /**
         * Linear scan over the four constants; since every combination of the two flags matches
         * exactly one of them, the null return is not reached with these constants.
         */
        public static SchedulePolicy valueOf(boolean isEnable, boolean isMutable) {
            for (SchedulePolicy policy : SchedulePolicy.values()) {
                if (policy.isEnable() == isEnable && policy.isMutable() == isMutable) {
                    return policy;
                }
            }
            return null;
        }
    }

    @Keep
    public static final class Param implements Serializable {
        private final String adScheduleId;
        /**
         * Until a setter runs, all three slots are ON, the notice duration is
         * DEFAULT_NOTICE_DURATION_SEC, and offset and duration are 0.
         */
        private SchedulePolicy pre = SchedulePolicy.ON;
        private SchedulePolicy mid = SchedulePolicy.ON;
        private SchedulePolicy post = SchedulePolicy.ON;
        private long noticeDurationSec = DEFAULT_NOTICE_DURATION_SEC;
        private long contentStartOffset;
        private long duration;

        public Param(String adScheduleId) {
            this.adScheduleId = adScheduleId;
        }

        public SchedulePolicy getMid() {
            return mid;
        }

        public SchedulePolicy getPost() {
            return post;
        }

        public SchedulePolicy getPre() {
            return pre;
        }
    }
}
