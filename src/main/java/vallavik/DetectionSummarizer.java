/*
 * Sorts each key of a detection-count map into a risk level and builds sorted category lists,
 * badge text and an image ordering from those maps. sortCategories is the core, and the other
 * methods are built on it. topRisk takes the risk of the first sorted entry, toBadgeState builds
 * the badges from the sorted list, and the image comparator ranks images by topRisk. The object
 * holds no state, and callers use the single INSTANCE.
 */
package vallavik;

import kotlin.collections.CollectionsKt;

import app.detection.DetectedImage;
import app.detection.DetectionType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import kotlin.ranges.RangesKt;

public final class DetectionSummarizer {
    // Shared singleton-style summarizer instance.
    @NotNull
    public static final DetectionSummarizer INSTANCE = new DetectionSummarizer();

    /**
     * Private, so INSTANCE is the only instance created.
     */
    private DetectionSummarizer() {
    }

    /**
     * Returns a comparator ordering images by top risk, then by last modified value, both descending.
     *
     * @param lastModifiedOf date accessor
     * @return comparator
     */
    @NotNull
    public final Comparator<DetectedImage> detectedImageSortComparator(@NotNull Function1<? super DetectedImage, Long> lastModifiedOf) {
        Intrinsics.checkNotNullParameter(lastModifiedOf, "lastModifiedOf");
        // TopRiskComparator ranks higher top-risk priority first, and on ties
        // SecondaryKeyComparator puts the larger lastModifiedOf value first. topRisk sorts the
        // image's counts again on every comparison.
        return new SecondaryKeyComparator(new TopRiskComparator(), lastModifiedOf);
    }

    /**
     * Returns the risk level of a detection key.
     *
     * @param detectionKey detection key
     * @return risk level
     */
    @NotNull
    public final RiskLevel riskLevelOf(@NotNull String detectionKey) {
        Intrinsics.checkNotNullParameter(detectionKey, "detectionKey");
        // A key that matches any of these four types, or the literal key in the last check, counts
        // as DANGER.
        if (Intrinsics.areEqual(detectionKey, DetectionType.RESIDENT_NUMBER.getDetectionKey())
                || Intrinsics.areEqual(detectionKey, DetectionType.CREDIT_CARD.getDetectionKey())
                || Intrinsics.areEqual(detectionKey, DetectionType.PASSPORT.getDetectionKey())
                || Intrinsics.areEqual(detectionKey, DetectionType.DRIVER_LICENSE.getDetectionKey())
                || Intrinsics.areEqual(detectionKey, "\ud0a4\uc6cc\ub4dc")) {
            return RiskLevel.DANGER;
        }
        // Bank account, phone and email keys are NORMAL.
        if (Intrinsics.areEqual(detectionKey, DetectionType.BANK_ACCOUNT.getDetectionKey())
                || Intrinsics.areEqual(detectionKey, DetectionType.PHONE_NUMBER.getDetectionKey())
                || Intrinsics.areEqual(detectionKey, DetectionType.EMAIL.getDetectionKey())) {
            return RiskLevel.NORMAL;
        }
        // Vehicle plates get LOW. Every key that is not recognised also falls through to LOW, so
        // both paths give the same result.
        if (Intrinsics.areEqual(detectionKey, DetectionType.VEHICLE_PLATE.getDetectionKey())) {
            return RiskLevel.LOW;
        }
        return RiskLevel.LOW;
    }

    /**
     * Drops zero counts and sorts by risk and count (both descending), then by detection key.
     *
     * @param detectionCounts detection counts
     * @return sorted categories
     */
    @NotNull
    public final List<CategoryCount> sortCategories(@NotNull Map<String, Integer> detectionCounts) {
        Intrinsics.checkNotNullParameter(detectionCounts, "detectionCounts");
        // LinkedHashMap keeps the input's iteration order among the kept entries. Zero and
        // negative counts are dropped here.
        LinkedHashMap<String, Integer> positiveCounts = new LinkedHashMap<>();
        for (Map.Entry<String, Integer> next : detectionCounts.entrySet()) {
            if (((Number) next.getValue()).intValue() > 0) {
                positiveCounts.put(next.getKey(), next.getValue());
            }
        }
        Collection<CategoryCount> categories = new ArrayList<>(positiveCounts.size());
        for (Map.Entry<String, Integer> entry : positiveCounts.entrySet()) {
            String detectionKey = entry.getKey();
            // Each kept key becomes one CategoryCount carrying its count and its derived risk
            // level.
            categories.add(new CategoryCount(detectionKey, ((Number) entry.getValue()).intValue(), INSTANCE.riskLevelOf(detectionKey)));
        }
        // The nested comparators apply risk priority descending first, then count descending, then
        // detection key ascending. Example: passport=1, phone=5, email=5 gives passport (DANGER)
        // first, then phone and email (both NORMAL, both 5) in key order. The result is a new
        // list.
        return CollectionsKt.sortedWith(categories,
                new DetectionKeyComparator(new CountTieComparator(new RiskLevelComparator())));
    }

    /**
     * Converts state into the matching presentation model.
     *
     * @param detectionCounts detection counts
     * @param titleMapper     title mapper
     * @return badge state
     */
    @NotNull
    public final CategoryBadgeState toBadgeState(@NotNull Map<String, Integer> detectionCounts, @NotNull Function1<? super String, String> titleMapper) {
        Intrinsics.checkNotNullParameter(detectionCounts, "detectionCounts");
        Intrinsics.checkNotNullParameter(titleMapper, "titleMapper");
        List<CategoryCount> sorted = sortCategories(detectionCounts);
        // With no positive counts, both badge titles are null and the extra count is 0.
        if (sorted.isEmpty()) {
            return new CategoryBadgeState((String) null, (String) null, 0);
        }
        // This sums every value of the original map, not only the positive ones kept in sorted.
        Iterable counts = detectionCounts.values();
        int totalCount = 0;
        for (Object count : counts) {
            totalCount += ((Number) count).intValue();
        }
        // With three or more categories only the top title is shown, and the third value is the
        // rest of the total. Example: counts 4, 2 and 1 give a total of 7, and 7 - 4 = 3. The
        // clamp keeps the value from going below 0.
        if (sorted.size() >= 3) {
            CategoryCount topCategory = CollectionsKt.first(sorted);
            return new CategoryBadgeState(titleMapper.invoke(topCategory.getDetectionKey()), (String) null, RangesKt.coerceAtLeast(totalCount - topCategory.getCount(), 0));
        }
        // With one or two categories, a title is shown for each one present and the second is null
        // for a single category. No remaining count is shown.
        CategoryCount firstCategory = CollectionsKt.getOrNull(sorted, 0);
        String secondBadge = null;
        String firstBadge = firstCategory != null ? titleMapper.invoke(firstCategory.getDetectionKey()) : null;
        CategoryCount secondCategory = CollectionsKt.getOrNull(sorted, 1);
        if (secondCategory != null) {
            secondBadge = titleMapper.invoke(secondCategory.getDetectionKey());
        }
        return new CategoryBadgeState(firstBadge, secondBadge, 0);
    }

    /**
     * Returns the highest risk level among the image's detections, or LOW when there is none.
     *
     * @param image detected image summary
     * @return risk level
     */
    @NotNull
    public final RiskLevel topRisk(@NotNull DetectedImage image) {
        Intrinsics.checkNotNullParameter(image, "image");
        // The image's own counts are sorted, so the first entry carries the highest priority. If
        // no count is positive, the result falls back to LOW.
        CategoryCount firstOrNull = CollectionsKt.firstOrNull(sortCategories(image.getDetectionCounts()));
        RiskLevel riskLevel = firstOrNull != null ? firstOrNull.getRiskLevel() : null;
        return riskLevel == null ? RiskLevel.LOW : riskLevel;
    }
}
