package vallavik;

import app.detection.DetectedImage;

import java.util.Comparator;

/**
 * Orders detected images by their top risk priority, highest first.
 */
public final class TopRiskComparator implements Comparator {
    /**
     * Compares two values using the comparator's ordering.
     *
     * @param obj first value to compare
     * @param obj2 second value to compare
     * @return negative when obj comes first, zero for equal order, or positive when obj2 comes first
     */
    @Override
    public final int compare(Object obj, Object obj2) {
        DetectedImage second = (DetectedImage) obj2;
        DetectionSummarizer summarizer = DetectionSummarizer.INSTANCE;
        // obj2 is passed first, so the higher top-risk priority sorts earlier. topRisk re-sorts an
        // image's categories on every comparison.
        return kotlin.comparisons.ComparisonsKt.compareValues(summarizer.topRisk(second).getPriority(),
                summarizer.topRisk((DetectedImage) obj).getPriority());
    }
}
