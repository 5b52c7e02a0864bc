package ads.util;

import app.metadata2.AdvertisingInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The device's advertising identifiers as read once: the advertising id, the app set id and the
 * limit-ad-tracking choice.
 */
public final class AdSlot implements AdvertisingInfo {
    @NotNull
    public static final Companion Companion = new Companion();

    @Nullable
    private final String advertiserId;
    @Nullable
    private final String appSetId;
    private final boolean limitAdTracking;

    public AdSlot(@Nullable String advertiserId, @Nullable String appSetId, boolean limitAdTracking) {
        this.advertiserId = advertiserId;
        this.appSetId = appSetId;
        this.limitAdTracking = limitAdTracking;
    }

    @Override
    @Nullable
    public String getAdvertiserId() {
        return advertiserId;
    }

    @Override
    @Nullable
    public String getAppSetId() {
        return appSetId;
    }

    @Override
    public boolean isLimitAdTracking() {
        return limitAdTracking;
    }

    public static final class Companion {
        private Companion() {
        }

        /** No identifiers, tracking not limited: used when they can't be read. */
        @NotNull
        public AdSlot empty() {
            return new AdSlot(null, null, false);
        }
    }
}
