/*
 * Predicate over selected-tag items that returns true when a tag has the same detection key as the
 * filter item given at construction. SelectionChangeListener passes it to CollectionsKt.removeAll
 * so that every tag for a toggled key is dropped. Both variant values run the same comparison, so
 * the variant only tells instances apart.
 */
package app.privacy.imagefilter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DetectionKeyMatcher implements Function1 {
    public final int variant;
    public final DetectionFilterPanel.DetectionFilterItem toggledItem;

    public DetectionKeyMatcher(DetectionFilterPanel.DetectionFilterItem detectionFilterItem, int i) {
        this.variant = i;
        this.toggledItem = detectionFilterItem;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The keys are compared with Intrinsics.areEqual, so two null keys count as a match and a
        // null key against a non-null key does not.
        switch (this.variant) {
            case 0:
                DetectionFilterPanel.SelectedFilterTagItem selectedFilterTagItem = (DetectionFilterPanel.SelectedFilterTagItem) obj;
                Intrinsics.checkNotNullParameter(selectedFilterTagItem, "it");
                DetectionFilterPanel.DetectionFilterItem detectionFilterItem = this.toggledItem;
                return Boolean.valueOf(Intrinsics.areEqual(selectedFilterTagItem.getDetectionKey(), detectionFilterItem.getDetectionKey()));
            default:
                DetectionFilterPanel.SelectedFilterTagItem selectedFilterTagItem2 = (DetectionFilterPanel.SelectedFilterTagItem) obj;
                Intrinsics.checkNotNullParameter(selectedFilterTagItem2, "it");
                DetectionFilterPanel.DetectionFilterItem detectionFilterItem2 = this.toggledItem;
                return Boolean.valueOf(Intrinsics.areEqual(selectedFilterTagItem2.getDetectionKey(), detectionFilterItem2.getDetectionKey()));
        }
    }
}
