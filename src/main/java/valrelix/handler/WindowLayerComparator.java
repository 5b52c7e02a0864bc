package valrelix.handler;

import android.view.accessibility.AccessibilityWindowInfo;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

/**
 * WindowInfo Layer 기반 비교자 (높은 Layer가 먼저 오도록 정렬)
 */
public final class WindowLayerComparator implements Comparator<AccessibilityWindowInfo> {

    /**
     * Layer 기반 비교
     */
    @Override
    public int compare(AccessibilityWindowInfo aWindowInfo, AccessibilityWindowInfo bWindowInfo) {
        // Arguments are swapped so that higher layers sort first, and the topmost window is
        // searched before the ones under it.
        return ComparisonsKt.compareValues(bWindowInfo.getLayer(),  aWindowInfo.getLayer());
    }
}
