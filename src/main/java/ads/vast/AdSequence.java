/*
 * Splits a flat list of ads into playback groups: SingleAd wraps one ad, and MultipleAds holds a
 * run of consecutively numbered ads. Companion.buildQueue walks the list once, keeping one Builder
 * per group and appending to the last MultipleAdsBuilder when an ad continues its run. It then
 * builds every Builder in list order and returns the groups as a FIFO Queue, which toQueue exposes
 * as a static entry point.
 */
package ads.vast;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import org.jetbrains.annotations.NotNull;

public abstract class AdSequence {
    @NotNull
    public static final Companion Companion = new Companion(null);

    public AdSequence(DefaultConstructorMarker marker) {
        this();
    }

    @NotNull
    public static final Queue<AdSequence> toQueue(@NotNull List<VastAd> ads) {
        return Companion.buildQueue(ads);
    }

    /**
     * Counts the ads in this group: always 1 for SingleAd, and one or more for MultipleAds.
     */
    public final int getSize() {
        return getAds().size();
    }

    public final boolean isEmpty() {
        return getAds().isEmpty();
    }

    public AdSequence() {
    }

    @NotNull
    public abstract List<VastAd> getAds();

    /**
     * Collects the ads of one group while buildQueue scans, then build produces the matching
     * AdSequence.
     */
    public abstract static class Builder {
        public Builder(DefaultConstructorMarker marker) {
            this();
        }

        public Builder() {
        }

        @NotNull
        public abstract AdSequence build();
    }

    public static final class SingleAd extends AdSequence {
        @NotNull
        public final List<VastAd> ads;

        public SingleAd(@NotNull VastAd ad) {
            super(null);
            // Kotlin listOf gives a one-element read-only list.
            this.ads = kotlin.collections.CollectionsKt.listOf(ad);
        }

        @Override
        @NotNull
        public List<VastAd> getAds() {
            return this.ads;
        }

        public static final class SingleAdBuilder extends AdSequence.Builder {
            @NotNull
            public final VastAd ad;

            public SingleAdBuilder(@NotNull VastAd ad) {
                super(null);
                this.ad = ad;
            }

            @Override
            @NotNull
            public AdSequence build() {
                return new SingleAd(this.ad);
            }
        }
    }

    public static final class MultipleAds extends AdSequence {
        @NotNull
        public final List<VastAd> ads;

        public MultipleAds(@NotNull List<VastAd> ads) {
            super(null);
            // Keeps the given list rather than copying it; MultipleAdsBuilder passes its own list,
            // so the built group shares that list with its builder.
            this.ads = ads;
        }

        @Override
        @NotNull
        public List<VastAd> getAds() {
            return this.ads;
        }

        public static final class MultipleAdsBuilder extends AdSequence.Builder {
            @NotNull
            public final List<VastAd> ads;

            public MultipleAdsBuilder(@NotNull VastAd ad) {
                super(null);
                // A run always starts with the ad that opened it, which had a sequence of 1 or
                // lower.
                this.ads = kotlin.collections.CollectionsKt.mutableListOf(new VastAd[]{ad});
            }

            @NotNull
            public final MultipleAdsBuilder add(@NotNull VastAd ad) {
                this.ads.add(ad);
                // Returns the builder itself so that calls can be chained.
                return this;
            }

            @Override
            @NotNull
            public AdSequence build() {
                return new MultipleAds(this.ads);
            }
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Groups the ads into sequences: an ad without a sequence number stands alone, an ad with
         * sequence 1 or lower starts a new group, and an ad whose sequence follows the previous
         * ad's sequence joins the current group.
         */
        @NotNull
        public final Queue<AdSequence> buildQueue(@NotNull List<VastAd> ads) {
            List<Builder> builders = new ArrayList<>();
            for (int index = 0; index < ads.size(); index++) {
                VastAd ad = ads.get(index);
                Integer sequence = ad.getSequence();
                // Example with sequences [null, 1, 2, 3, 2, 5]: the first ad stands alone, the
                // next three form one MultipleAds, and the ads numbered 2 and 5 each stand alone
                // because their previous sequences (3 and 2) are not one less than theirs.
                if (sequence == null) {
                    builders.add(new SingleAd.SingleAdBuilder(ad));
                } else if (sequence.intValue() > 1) {
                    // An ad with a sequence above 1 at index 0 has no previous ad, so it falls
                    // through to a single-ad group.
                    VastAd previousAd = index - 1 >= 0 ? ads.get(index - 1) : null;
                    Builder lastBuilder = CollectionsKt.lastOrNull(builders);
                    MultipleAds.MultipleAdsBuilder multipleAdsBuilder = null;
                    // Joining also needs the newest group to be a run. With sequences [2, 3], the
                    // 2 becomes a SingleAdBuilder, so the 3 also stands alone even though its
                    // numbering continues.
                    if (lastBuilder instanceof MultipleAds.MultipleAdsBuilder) {
                        multipleAdsBuilder = (MultipleAds.MultipleAdsBuilder) lastBuilder;
                    }
                    if (previousAd != null) {
                        Integer previousSequence = previousAd.getSequence();
                        int expectedSequence = sequence.intValue() - 1;
                        if (previousSequence != null && previousSequence.intValue() == expectedSequence
                                && multipleAdsBuilder != null) {
                            multipleAdsBuilder.add(ad);
                            continue;
                        }
                    }
                    builders.add(new SingleAd.SingleAdBuilder(ad));
                } else {
                    // A sequence of 1, 0 or a negative number opens a new run.
                    builders.add(new MultipleAds.MultipleAdsBuilder(ad));
                }
            }
            // collectionSizeOrDefault presizes the list to the number of builders.
            List<AdSequence> sequences = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(builders, 10));
            for (Builder builder : builders) {
                sequences.add(builder.build());
            }
            List<AdSequence> sequenceList = CollectionsKt.toList(sequences);
            // LinkedList implements Queue, so poll returns the groups in the order the ads were
            // listed.
            return new LinkedList<>(sequenceList);
        }

        public Companion() {
        }
    }
}
